/*
 * Connects the views of a PatientDetailsActivity to its fields and later clears them. bind creates
 * an InnerUnbinder, whose constructor looks up the header, tab indicator, pager, bottom bar, root
 * layout and bottom text by id and casts each to its field's type. unbind nulls those six fields
 * and then its own target reference. The activity depends on all six being set before its init
 * methods run.
 */
package com.lordator.syz.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.HeadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PatientDetailsActivity$$ViewBinder<T extends PatientDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.lordator.syz.ui.activity.PatientDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);

      target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);

      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

      target.rlAdd = finder.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);

      // Even the root layout is looked up as required, so a layout with a different root id fails
      // here.
      target.activityPatientDetails = finder.findRequiredViewAsType(source, R.id.activity_patient_details, "field 'activityPatientDetails'", LinearLayout.class);

      target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, so this unbinder cannot be used again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadView = null;
      target.magicIndicator = null;
      target.viewPager = null;
      target.rlAdd = null;
      target.activityPatientDetails = null;
      target.tvBottom = null;

      this.target = null;
    }
  }
}
