/*
 * Connects CaseListActivity's five annotated view fields to the views in its layout, and clears
 * them again later. bind returns an InnerUnbinder whose constructor does every lookup at once. The
 * unbind method of that Unbinder nulls the same fields, so the activity must not use them after
 * that call.
 */
package com.lordator.syz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.lordator.syz.ui.widget.HeadView;

@SuppressWarnings("ALL")
public class CaseListActivity$$ViewBinder<T extends com.lordator.syz.ui.activity.CaseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between bind and unbind. A null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends com.lordator.syz.ui.activity.CaseListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: the id must exist in source and be of the given class.
      // The quoted string names the field in the failure message.
      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);
      target.mCaseRecyclerView = finder.findRequiredViewAsType(source, R.id.mCaseRecyclerView, "field 'mCaseRecyclerView'", RecyclerView.class);
      target.mLoadView = finder.findRequiredViewAsType(source, R.id.mLoadView, "field 'mLoadView'", LinearLayout.class);
      target.mErrorView = finder.findRequiredViewAsType(source, R.id.mErrorView, "field 'mErrorView'", ErrorView.class);
      target.mEmptyDataView = finder.findRequiredViewAsType(source, R.id.mEmptyDataView, "field 'mEmptyDataView'", EmptyDataView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.mCaseRecyclerView = null;
      target.mLoadView = null;
      target.mErrorView = null;
      target.mEmptyDataView = null;

      this.target = null;
    }
  }
}
