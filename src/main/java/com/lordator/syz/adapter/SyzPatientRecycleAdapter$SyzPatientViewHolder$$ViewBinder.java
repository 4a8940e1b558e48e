/*
 * Binds the seven views of a SyzPatientRecycleAdapter.SyzPatientViewHolder, the whole row layout
 * and six text fields, to their layout ids and later releases them. bind hands the work to
 * InnerUnbinder, whose constructor finds each view in the source and stores it in the holder.
 * unbind nulls every field and then the target, so a binding can be released only once.
 */
package com.lordator.syz.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class SyzPatientRecycleAdapter$SyzPatientViewHolder$$ViewBinder<T extends SyzPatientRecycleAdapter.SyzPatientViewHolder> implements ViewBinder<T> {
  /**
   * The returned Unbinder is what later clears the holder's fields.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SyzPatientRecycleAdapter.SyzPatientViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing from the source or the view is of another type; the
      // quoted field name goes into that error message.
      target.llPatientList = finder.findRequiredViewAsType(source, R.id.ll_patient_list, "field 'llPatientList'", LinearLayout.class);
      target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
      target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      target.tvPatientAge = finder.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
      target.tvTz = finder.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
      target.tvRecentVisit = finder.findRequiredViewAsType(source, R.id.tv_recent_visit, "field 'tvRecentVisit'", TextView.class);
      target.tvPatientType = finder.findRequiredViewAsType(source, R.id.tv_patient_type, "field 'tvPatientType'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind finds the target already cleared and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llPatientList = null;
      target.tvPatientName = null;
      target.tvSex = null;
      target.tvPatientAge = null;
      target.tvTz = null;
      target.tvRecentVisit = null;
      target.tvPatientType = null;

      // Dropping the target makes any further unbind call fail the check above.
      this.target = null;
    }
  }
}
