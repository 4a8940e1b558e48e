/*
 * Connects TestFragment1's four view fields to views in a layout and later releases them. bind
 * creates an InnerUnbinder, and its constructor looks up each view by id in source, checks it is
 * present and of the expected type, and stores it in the fragment. unbind sets those fields and
 * its own target to null, so it can run once only.
 */
package com.lordator.syz.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.widget.SpringView;

public class TestFragment1$$ViewBinder<T extends com.lordator.syz.ui.fragment.TestFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TestFragment1$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.lordator.syz.ui.fragment.TestFragment1> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is used in the exception message when the id is missing or the view
      // has a different type.
      target.rlPatientList = finder.findRequiredViewAsType(source, R.id.rl_patient_list, "field 'rlPatientList'", RecyclerView.class);
      target.viewEmpty = finder.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyDataView.class);
      target.viewError = finder.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", ErrorView.class);
      target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlPatientList = null;
      target.viewEmpty = null;
      target.viewError = null;
      target.springview = null;

      // Dropping the target reference also lets the fragment be collected while this unbinder is
      // still held.
      this.target = null;
    }
  }
}
