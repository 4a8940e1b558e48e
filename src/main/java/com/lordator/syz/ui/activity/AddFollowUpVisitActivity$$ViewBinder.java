/*
 * Connects the views of an AddFollowUpVisitActivity layout to the activity's fields and wires the
 * time row's click to its onClick method. bind creates an InnerUnbinder, whose constructor looks
 * up each view by id and stores it in the target. unbind later nulls those fields and removes the
 * click listener. The unbinder holds the target and the clicked view until unbind runs, so unbind
 * works only once.
 */
package com.lordator.syz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.HeadView;

public class AddFollowUpVisitActivity$$ViewBinder<T extends AddFollowUpVisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddFollowUpVisitActivity> implements Unbinder {
    protected T target;

    private View view2131624057;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequired call throws if the id is absent from source, so a layout missing any of
      // these views fails here at bind time rather than later with a null field.
      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);
      // This one view fills the llSelectTime field and also receives the click handler.
      View view = finder.findRequiredView(source, R.id.mSelectTime, "field 'llSelectTime' and method 'onClick'");
      target.llSelectTime = finder.castView(view, R.id.mSelectTime, "field 'llSelectTime'");
      // Keeps the clicked view so that unbind can detach its listener.
      view2131624057 = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
      // tap opens one time picker.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.tvFollowtime = finder.findRequiredViewAsType(source, R.id.tv_followtime, "field 'tvFollowtime'", TextView.class);
      target.tvFollowname = finder.findRequiredViewAsType(source, R.id.tv_followname, "field 'tvFollowname'", TextView.class);
      target.mPhotoRecycler = finder.findRequiredViewAsType(source, R.id.mPhotoRecycler, "field 'mPhotoRecycler'", RecyclerView.class);
      target.tvShowtitle = finder.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tvShowtitle'", TextView.class);
      target.tvShowcontent = finder.findRequiredViewAsType(source, R.id.tv_showcontent, "field 'tvShowcontent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of this method, so a second unbind call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.llSelectTime = null;
      target.tvFollowtime = null;
      target.tvFollowname = null;
      target.mPhotoRecycler = null;
      target.tvShowtitle = null;
      target.tvShowcontent = null;

      // The listener captured target, so removing it lets the view stop referring to the activity.
      view2131624057.setOnClickListener(null);
      view2131624057 = null;

      this.target = null;
    }
  }
}
