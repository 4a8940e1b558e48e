/*
 * Binds WebViewActivity's five annotated view fields for ButterKnife. bind returns an
 * InnerUnbinder whose constructor looks up each view by id in source and casts it to the field's
 * type, failing if any is missing. unbind sets those fields back to null and drops its own target.
 */
package com.lordator.syz.ui.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.HeadView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WebViewActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
      target.activityWebView = finder.findRequiredViewAsType(source, R.id.activity_web_view, "field 'activityWebView'", LinearLayout.class);
      target.mLoadView = finder.findRequiredViewAsType(source, R.id.mLoadView, "field 'mLoadView'", LinearLayout.class);
      target.viewEmpty = finder.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyDataView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.mWebView = null;
      target.activityWebView = null;
      target.mLoadView = null;
      target.viewEmpty = null;

      this.target = null;
    }
  }
}
