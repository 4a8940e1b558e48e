/*
 * Connects the views of a NotiDetailsActivity to its fields and later clears them. bind creates an
 * InnerUnbinder, whose constructor looks up the header and three text views by id and casts each
 * to its field's type. unbind nulls the same four fields and then its own target reference, so a
 * second unbind throws.
 */
package com.lordator.syz.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.HeadView;

public class NotiDetailsActivity$$ViewBinder<T extends NotiDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.lordator.syz.ui.activity.NotiDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);

      // tvTitle is looked up under the id tv_title2.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle'", TextView.class);

      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is null only after an earlier unbind, so each unbinder is unbound once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.tvContent = null;

      this.target = null;
    }
  }
}
