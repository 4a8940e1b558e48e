/*
 * Connects a BasicDataragment to its layout's views. bind hands the target to an InnerUnbinder,
 * whose constructor looks up five views by id in the given source and stores them in the
 * fragment's fields. unbind later clears those same fields.
 */
package com.lordator.syz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.widget.SpringView;

public class BasicDataragment$$ViewBinder<T extends BasicDataragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BasicDataragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if an id is missing or its view has another class, ButterKnife
      // throws instead of leaving the field null.
      target.mDataList = finder.findRequiredViewAsType(source, R.id.mDataList, "field 'mDataList'", RecyclerView.class);
      target.viewEmpty = finder.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyDataView.class);
      target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
      target.viewError = finder.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", ErrorView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The stored target doubles as the bound flag, so a second unbind fails with an exception
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDataList = null;
      target.viewEmpty = null;
      target.springview = null;
      target.viewError = null;
      target.tvRight = null;

      this.target = null;
    }
  }
}
