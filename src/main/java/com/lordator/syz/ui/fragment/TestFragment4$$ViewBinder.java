/*
 * Binds six views of TestFragment4 by resource id and clears them again. bind creates an
 * InnerUnbinder, whose constructor looks up each view in source through the Finder and stores it
 * in the matching target field. The returned Unbinder keeps the target until unbind nulls those
 * fields and then drops its own reference.
 */
package com.lordator.syz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.widget.SpringView;

public class TestFragment4$$ViewBinder<T extends TestFragment4> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TestFragment4> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string names the field in the error the Finder raises when the view is
      // missing or has a different type, so a layout without one of these ids fails here.
      target.rlHydList = finder.findRequiredViewAsType(source, R.id.rl_hyd_list, "field 'rlHydList'", RecyclerView.class);
      target.llSelectTime = finder.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", RelativeLayout.class);
      target.tvHydDate = finder.findRequiredViewAsType(source, R.id.tv_hyd_date, "field 'tvHydDate'", TextView.class);
      target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
      target.viewEmpty = finder.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyDataView.class);
      target.viewError = finder.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", ErrorView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each Unbinder clears its bindings
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlHydList = null;
      target.llSelectTime = null;
      target.tvHydDate = null;
      target.springview = null;
      target.viewEmpty = null;
      target.viewError = null;

      this.target = null;
    }
  }
}
