/*
 * Connects the views of a MessageActivity to its fields and later clears them. bind passes the
 * target, a Finder and a source to InnerUnbinder. Its constructor looks up each view by id and
 * casts it to the field's type, and its unbind nulls the same five fields. The unbinder holds the
 * target only until unbind runs, so each bind can be unbound once.
 */
package com.lordator.syz.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.lordator.syz.ui.widget.HeadView;
import com.liaoinstan.springview.widget.SpringView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.lordator.syz.ui.activity.MessageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType is used for every field, so a layout without one of these ids stops
      // the bind here instead of leaving a null field; the quoted text names the field in that
      // error.
      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);

      target.syzHomeRecycler = finder.findRequiredViewAsType(source, R.id.syz_home_recycler, "field 'syzHomeRecycler'", RecyclerView.class);

      target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);

      target.viewEmpty = finder.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyDataView.class);

      target.viewError = finder.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", ErrorView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.syzHomeRecycler = null;
      target.springview = null;
      target.viewEmpty = null;
      target.viewError = null;

      // Dropping the reference is also what marks this unbinder as used for the check above.
      this.target = null;
    }
  }
}
