/*
 * Binds the four views of a QuestionDetailsAdapter.HeadHolder to their layout ids and later
 * releases them. bind hands the work to InnerUnbinder: its constructor looks up each view in the
 * source and stores it in the holder's fields. unbind nulls those fields and then drops the
 * target, so it works once per binding.
 */
package com.lordator.syz.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class QuestionDetailsAdapter$HeadHolder$$ViewBinder<T extends QuestionDetailsAdapter.HeadHolder> implements ViewBinder<T> {
  /**
   * Returns the Unbinder that must later be called to clear these fields.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionDetailsAdapter.HeadHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from the source or has another view type;
      // the quoted field name goes into that error message.
      target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'tvPatientName'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
      target.mRecyclerViewPic = finder.findRequiredViewAsType(source, R.id.mRecyclerViewPic, "field 'mRecyclerViewPic'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already cleared and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPatientName = null;
      target.tvTime = null;
      target.tvTitle2 = null;
      target.mRecyclerViewPic = null;

      this.target = null;
    }
  }
}
