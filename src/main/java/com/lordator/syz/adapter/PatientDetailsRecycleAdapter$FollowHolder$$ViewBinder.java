/*
 * Binds the five view fields of a FollowHolder: four TextViews and the FrameLayout, each looked up
 * by resource id through the Finder with its field name for error messages. unbind reverses this
 * by nulling those fields and the target, and throws if called again after that.
 */
package com.lordator.syz.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class PatientDetailsRecycleAdapter$FollowHolder$$ViewBinder<T extends PatientDetailsRecycleAdapter.FollowHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PatientDetailsRecycleAdapter.FollowHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvStatu = finder.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
      target.tvVisittime = finder.findRequiredViewAsType(source, R.id.tv_visittime, "field 'tvVisittime'", TextView.class);
      target.tvHbvdna = finder.findRequiredViewAsType(source, R.id.tv_hbvdna, "field 'tvHbvdna'", TextView.class);
      target.tvVisitmonth = finder.findRequiredViewAsType(source, R.id.tv_visitmonth, "field 'tvVisitmonth'", TextView.class);
      // mFramet is the view whose margins and click listener the adapter sets for each row.
      target.mFramet = finder.findRequiredViewAsType(source, R.id.mFramet, "field 'mFramet'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStatu = null;
      target.tvVisittime = null;
      target.tvHbvdna = null;
      target.tvVisitmonth = null;
      target.mFramet = null;

      // Clearing the target makes the null check at the top reject a second unbind.
      this.target = null;
    }
  }
}
