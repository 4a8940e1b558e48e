/*
 * Binds the eight view fields of a DataBasicHolder from a view source and clears them. bind
 * returns an InnerUnbinder whose constructor resolves each field by resource id through the
 * Finder, casting typed ones to CircleImageView, TextView or LinearLayout and passing the field
 * name for the failure message. unbind sets every field it filled back to null and then forgets
 * the target.
 */
package com.lordator.syz.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataBasicAdapter$DataBasicHolder$$ViewBinder<T extends DataBasicAdapter.DataBasicHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DataBasicAdapter.DataBasicHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLine = finder.findRequiredView(source, R.id.mLine, "field 'mLine'");
      // findRequiredViewAsType requires the id to be present and checks that the view is of the
      // given class.
      target.ivQuestionHead = finder.findRequiredViewAsType(source, R.id.iv_question_head, "field 'ivQuestionHead'", CircleImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.llQuestionTag = finder.findRequiredViewAsType(source, R.id.ll_question_tag, "field 'llQuestionTag'", LinearLayout.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.tvWReplyTime = finder.findRequiredViewAsType(source, R.id.tv_w_reply_time, "field 'tvWReplyTime'", TextView.class);
      target.llWaitReply = finder.findRequiredViewAsType(source, R.id.ll_wait_reply, "field 'llWaitReply'", LinearLayout.class);
      target.llQuestionItem = finder.findRequiredViewAsType(source, R.id.ll_question_item, "field 'llQuestionItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once target is cleared, any further unbind fails with an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLine = null;
      target.ivQuestionHead = null;
      target.tvName = null;
      target.llQuestionTag = null;
      target.tvContent = null;
      target.tvWReplyTime = null;
      target.llWaitReply = null;
      target.llQuestionItem = null;

      // Dropping the target last lets the guard above detect a repeated call.
      this.target = null;
    }
  }
}
