/*
 * Binds FollowDetailsActivity's ten annotated view fields and routes clicks on the back and camera
 * icons to its onClick method. bind returns an InnerUnbinder that does all lookups and listener
 * registration in its constructor. It keeps the two clickable views in fields so unbind can detach
 * their listeners. unbind then nulls every field on the activity and releases the target; calling
 * it twice throws.
 */
package com.lordator.syz.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class FollowDetailsActivity$$ViewBinder<T extends com.lordator.syz.ui.activity.FollowDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.lordator.syz.ui.activity.FollowDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the iv_back view so unbind can remove its listener; the next field holds the iv_camera
     * view the same way.
     */
    private View view2131624098;

    private View view2131624100;

    /**
     * target is final because the click listeners created below capture it and call its onClick.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // These are required, typed lookups: a missing id or a view of another class makes binding
      // fail. The quoted text names the field in the error.
      target.mPatientIocn = finder.findRequiredViewAsType(source, R.id.mPatientIocn, "field 'mPatientIocn'", CircleImageView.class);
      target.tvPatientname = finder.findRequiredViewAsType(source, R.id.tv_patientname, "field 'tvPatientname'", TextView.class);
      target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
      target.collapseToolbar = finder.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.rlPatientManageUserinfo = finder.findRequiredViewAsType(source, R.id.rl_patient_manage_userinfo, "field 'rlPatientManageUserinfo'", RelativeLayout.class);
      // Only the view is fetched here, not stored on the activity; the quoted text names the
      // method it serves.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      view2131624098 = view;
      // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and forwards
      // the rest to doClick, which calls the activity's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
      view2131624100 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPatientIocn = null;
      target.tvPatientname = null;
      target.tvSex = null;
      target.tvAge = null;
      target.tvPhone = null;
      target.tvTitle = null;
      target.tabs = null;
      target.collapseToolbar = null;
      target.viewpager = null;
      target.rlPatientManageUserinfo = null;

      // Listeners are cleared before the view references are dropped, so later clicks on these
      // views no longer reach the released activity.
      view2131624098.setOnClickListener(null);
      view2131624098 = null;
      view2131624100.setOnClickListener(null);
      view2131624100 = null;

      this.target = null;
    }
  }
}
