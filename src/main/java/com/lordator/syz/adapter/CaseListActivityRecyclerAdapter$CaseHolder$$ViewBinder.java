/*
 * Binds the five view fields of a CaseHolder from a view source and clears them again. bind
 * creates an InnerUnbinder whose constructor looks up each view by its resource id through the
 * Finder, passing the field name for the failure message. unbind nulls the same fields and drops
 * the target, so it can run only once per bind.
 */
package com.lordator.syz.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class CaseListActivityRecyclerAdapter$CaseHolder$$ViewBinder<T extends CaseListActivityRecyclerAdapter.CaseHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CaseListActivityRecyclerAdapter.CaseHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
      target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
      target.tvYes = finder.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
      target.lineButtom = finder.findRequiredView(source, R.id.line_buttom, "field 'lineButtom'");
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lineTop = null;
      target.tvDay = null;
      target.tvYes = null;
      target.lineButtom = null;
      target.tvContent = null;

      this.target = null;
    }
  }
}
