/*
 * Connects an AddPatientActivity to its layout: bind passes the target, a Finder and a source to
 * InnerUnbinder, whose constructor looks up each required view by id and stores it in the
 * activity's fields. It also routes clicks on the sex row to the activity's onClick through a
 * debouncing listener. Calling unbind on the returned Unbinder nulls those same fields, detaches
 * the click listener and drops the target, and it may run only once.
 */
package com.lordator.syz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.HeadView;

public class AddPatientActivity$$ViewBinder<T extends com.lordator.syz.ui.activity.AddPatientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside this constructor, so every listed view must already exist in the
    // source when bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.lordator.syz.ui.activity.AddPatientActivity> implements Unbinder {
    protected T target;

    private View view2131624069;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);
      View view;
      view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
      target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
      // The view is kept here so unbind can remove the listener from it after the activity field
      // has been cleared.
      view2131624069 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
      target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      target.etCardid = finder.findRequiredViewAsType(source, R.id.et_cardid, "field 'etCardid'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.llSex = null;
      target.tvName = null;
      target.tvSex = null;
      target.etCardid = null;
      target.etPhone = null;

      view2131624069.setOnClickListener(null);
      view2131624069 = null;

      this.target = null;
    }
  }
}
