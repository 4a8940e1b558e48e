/*
 * Fills the eleven TextView fields of a list row holder from its row view, and nulls them again on
 * unbind. It follows the same pattern as the fragment binder: bind returns an InnerUnbinder that
 * does every lookup in its constructor and keeps the holder for a later unbind.
 */
package com.lordator.syz.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class TestFragment4$SyzPatientHydRecycleAdapter$HydViewHolder$$ViewBinder<T extends TestFragment4.SyzPatientHydRecycleAdapter.HydViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TestFragment4.SyzPatientHydRecycleAdapter.HydViewHolder> implements Unbinder {
    protected T target;

    /**
     * The target is stored before the lookups. If a lookup throws, the constructor fails and no
     * Unbinder is returned, so fields set before the failing one stay set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup searches the same source view, so each id must exist in that row's layout. A
      // view declared with another type than TextView fails the lookup instead of being cast
      // later.
      target.tvDxbK = finder.findRequiredViewAsType(source, R.id.tv_dxb_k, "field 'tvDxbK'", TextView.class);
      target.tvDxbCa = finder.findRequiredViewAsType(source, R.id.tv_dxb_ca, "field 'tvDxbCa'", TextView.class);
      target.tvDxbGfr = finder.findRequiredViewAsType(source, R.id.tv_dxb_gfr, "field 'tvDxbGfr'", TextView.class);
      target.tvDxbWbc = finder.findRequiredViewAsType(source, R.id.tv_dxb_wbc, "field 'tvDxbWbc'", TextView.class);
      target.tvDxbNa = finder.findRequiredViewAsType(source, R.id.tv_dxb_na, "field 'tvDxbNa'", TextView.class);
      target.tvDxbCocp = finder.findRequiredViewAsType(source, R.id.tv_dxb_cocp, "field 'tvDxbCocp'", TextView.class);
      target.tvDxbXt = finder.findRequiredViewAsType(source, R.id.tv_dxb_xt, "field 'tvDxbXt'", TextView.class);
      target.tvDxbCi = finder.findRequiredViewAsType(source, R.id.tv_dxb_ci, "field 'tvDxbCi'", TextView.class);
      target.tvDxbJg = finder.findRequiredViewAsType(source, R.id.tv_dxb_jg, "field 'tvDxbJg'", TextView.class);
      target.tvDxbHb = finder.findRequiredViewAsType(source, R.id.tv_dxb_hb, "field 'tvDxbHb'", TextView.class);
      target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target below, so calling unbind twice throws instead of clearing
      // the same holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDxbK = null;
      target.tvDxbCa = null;
      target.tvDxbGfr = null;
      target.tvDxbWbc = null;
      target.tvDxbNa = null;
      target.tvDxbCocp = null;
      target.tvDxbXt = null;
      target.tvDxbCi = null;
      target.tvDxbJg = null;
      target.tvDxbHb = null;
      target.tvPatientName = null;

      // After this the Unbinder no longer references the holder or its views.
      this.target = null;
    }
  }
}
