/*
 * Binds the views of an IndividualCasesFragment layout to the fragment's fields, wires four frames
 * to its onClick, and undoes all of it on unbind. bind does no lookups itself. It builds an
 * InnerUnbinder whose constructor does every lookup against source. The returned Unbinder must be
 * kept so unbind can null the fields and detach the listeners, and unbind may be called only once.
 */
package com.lordator.syz.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

public class IndividualCasesFragment$$ViewBinder<T extends IndividualCasesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every lookup runs inside the InnerUnbinder constructor, so a missing required view fails
    // here, during bind, instead of later when a field is read.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the four clickable views so unbind can still reach them after bind
   * returns; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends IndividualCasesFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this frame's click listener; the other three view fields do
     * the same for their frames.
     */
    private View view2131624276;

    private View view2131624281;

    private View view2131624286;

    private View view2131624291;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for the four views that need both a field and a click listener.
      View view;
      // A required lookup fails if the id is missing from source or the view is not a TextView, so
      // the layout and the field types must agree.
      target.tvStatu = finder.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
      target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
      target.tvVisitmonth = finder.findRequiredViewAsType(source, R.id.tv_visitmonth, "field 'tvVisitmonth'", TextView.class);
      // Clickable frames take two steps: the view is found once, then cast into the field, and the
      // same instance is kept for the listener and for unbind.
      view = finder.findRequiredView(source, R.id.mFrametPatientInfo, "field 'mFrametPatientInfo' and method 'onClick'");
      target.mFrametPatientInfo = finder.castView(view, R.id.mFrametPatientInfo, "field 'mFrametPatientInfo'");
      view2131624276 = view;
      // The debouncing listener drops repeat clicks that arrive before the previous one has been
      // handled; all four frames forward to the same target.onClick, which tells them apart by
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvStatu1 = finder.findRequiredViewAsType(source, R.id.tv_statu1, "field 'tvStatu1'", TextView.class);
      target.tvRiqi1 = finder.findRequiredViewAsType(source, R.id.tv_riqi1, "field 'tvRiqi1'", TextView.class);
      target.tvDe1 = finder.findRequiredViewAsType(source, R.id.tv_de1, "field 'tvDe1'", TextView.class);
      target.tvVisitmonth1 = finder.findRequiredViewAsType(source, R.id.tv_visitmonth1, "field 'tvVisitmonth1'", TextView.class);
      view = finder.findRequiredView(source, R.id.mFrametShoushu, "field 'mFrametShoushu' and method 'onClick'");
      target.mFrametShoushu = finder.castView(view, R.id.mFrametShoushu, "field 'mFrametShoushu'");
      view2131624281 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvStatu2 = finder.findRequiredViewAsType(source, R.id.tv_statu2, "field 'tvStatu2'", TextView.class);
      target.tvRiqi2 = finder.findRequiredViewAsType(source, R.id.tv_riqi2, "field 'tvRiqi2'", TextView.class);
      target.tvDe2 = finder.findRequiredViewAsType(source, R.id.tv_de2, "field 'tvDe2'", TextView.class);
      target.tvVisitmonth2 = finder.findRequiredViewAsType(source, R.id.tv_visitmonth2, "field 'tvVisitmonth2'", TextView.class);
      view = finder.findRequiredView(source, R.id.mFrametTeShu, "field 'mFrametTeShu' and method 'onClick'");
      target.mFrametTeShu = finder.castView(view, R.id.mFrametTeShu, "field 'mFrametTeShu'");
      view2131624286 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvStatu3 = finder.findRequiredViewAsType(source, R.id.tv_statu3, "field 'tvStatu3'", TextView.class);
      target.tvRiqi3 = finder.findRequiredViewAsType(source, R.id.tv_riqi3, "field 'tvRiqi3'", TextView.class);
      target.tvDe3 = finder.findRequiredViewAsType(source, R.id.tv_de3, "field 'tvDe3'", TextView.class);
      target.tvVisitmonth4 = finder.findRequiredViewAsType(source, R.id.tv_visitmonth4, "field 'tvVisitmonth4'", TextView.class);
      view = finder.findRequiredView(source, R.id.mFrametSheng, "field 'mFrametSheng' and method 'onClick'");
      target.mFrametSheng = finder.castView(view, R.id.mFrametSheng, "field 'mFrametSheng'");
      view2131624291 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvKg = finder.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
      target.tvBmi = finder.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first call clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Once these are null, any fragment code that runs after unbind has to null-check the views
      // before using them.
      target.tvStatu = null;
      target.tvSex = null;
      target.tvAge = null;
      target.tvVisitmonth = null;
      target.mFrametPatientInfo = null;
      target.tvStatu1 = null;
      target.tvRiqi1 = null;
      target.tvDe1 = null;
      target.tvVisitmonth1 = null;
      target.mFrametShoushu = null;
      target.tvStatu2 = null;
      target.tvRiqi2 = null;
      target.tvDe2 = null;
      target.tvVisitmonth2 = null;
      target.mFrametTeShu = null;
      target.tvStatu3 = null;
      target.tvRiqi3 = null;
      target.tvDe3 = null;
      target.tvVisitmonth4 = null;
      target.mFrametSheng = null;
      target.tvKg = null;
      target.tvBmi = null;

      // Listeners are removed before the view references are dropped, because each anonymous
      // listener captures target and would otherwise keep the fragment reachable from these views.
      view2131624276.setOnClickListener(null);
      view2131624276 = null;
      view2131624281.setOnClickListener(null);
      view2131624281 = null;
      view2131624286.setOnClickListener(null);
      view2131624286 = null;
      view2131624291.setOnClickListener(null);
      view2131624291 = null;

      // Cleared last so the guard above catches any repeat call.
      this.target = null;
    }
  }
}
