/*
 * Binds the five views of the follow-up photo screen into the activity's fields and clears them
 * again. bind hands the work to InnerUnbinder, whose constructor looks up each view by id in the
 * source and stores it in the target. unbind nulls the same fields and drops the target, so it can
 * run once per binding.
 */
package com.lordator.syz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.HeadView;

/**
 * The type bound accepts subclasses of the activity, so the same binder fills their inherited
 * fields too.
 */
public class AddFollowUpVisitPictureActivity$$ViewBinder<T extends AddFollowUpVisitPictureActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddFollowUpVisitPictureActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws when the id is absent from the layout, and the quoted field name is
      // used in that error message.
      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);
      target.mPhotoRecycler = finder.findRequiredViewAsType(source, R.id.mPhotoRecycler, "field 'mPhotoRecycler'", RecyclerView.class);
      target.etMs = finder.findRequiredViewAsType(source, R.id.et_ms, "field 'etMs'", EditText.class);
      target.tvTishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
      target.tvTitleshow = finder.findRequiredViewAsType(source, R.id.tv_titleshow, "field 'tvTitleshow'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each bind must be paired with
      // exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.mPhotoRecycler = null;
      target.etMs = null;
      target.tvTishi = null;
      target.tvTitleshow = null;

      this.target = null;
    }
  }
}
