/*
 * Binds the five views of PatientSyzFrament. bind returns an unbinder whose constructor looks up
 * each view by id in the source and stores it in the matching package-visible field of the target.
 * unbind clears those fields and its own target reference.
 */
package com.lordator.syz.ui.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class PatientSyzFrament$$ViewBinder<T extends PatientSyzFrament> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PatientSyzFrament> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an exception naming the field if the view is missing or has another
      // type, so the layout must contain all five ids.
      target.llShowPopwindow = finder.findRequiredViewAsType(source, R.id.ll_show_popwindow, "field 'llShowPopwindow'", LinearLayout.class);
      target.tvShowPopwindow = finder.findRequiredViewAsType(source, R.id.tv_show_popwindow, "field 'tvShowPopwindow'", TextView.class);
      target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
      target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
      target.flSyzContent = finder.findRequiredViewAsType(source, R.id.fl_syz_content, "field 'flSyzContent'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llShowPopwindow = null;
      target.tvShowPopwindow = null;
      target.ivLeft = null;
      target.ivRight = null;
      target.flSyzContent = null;

      this.target = null;
    }
  }
}
