/*
 * Wires the home fragment's layout views into its fields and routes four of them to its onClick
 * handler, using ButterKnife. bind hands the work to InnerUnbinder. Its constructor looks up each
 * view by id in source, stores it in the matching target field, and gives the clickable ones a
 * listener that calls target.onClick. Those clickable views are also kept in private fields.
 * unbind can then remove their listeners, clear every target field and finally drop target, so the
 * same binding cannot be cleared twice.
 */
package com.lordator.syz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.widget.SpringView;

public class HomeSyzFragment$$ViewBinder<T extends HomeSyzFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object holds the only references needed later to detach the listeners and clear
    // the fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeSyzFragment> implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the already-cleared flag checked at its start.
     */
    protected T target;

    /**
     * This field and the three below each keep a view that got a click listener, so unbind can
     * remove it.
     */
    private View view2131624272;

    private View view2131624269;

    private View view2131624264;

    private View view2131624275;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The Finder lookups throw when the id is missing from source or the view has another type.
      // The quoted text only names the field in that error.
      target.syzHomeRecycler = finder.findRequiredViewAsType(source, R.id.syz_home_recycler, "field 'syzHomeRecycler'", RecyclerView.class);
      target.ivSyzZyzs = finder.findRequiredViewAsType(source, R.id.iv_syz_zyzs, "field 'ivSyzZyzs'", ImageView.class);
      // The id here is textView3, not a name matching the field, so renaming that id in the layout
      // breaks this lookup.
      target.tvHospatient = finder.findRequiredViewAsType(source, R.id.textView3, "field 'tvHospatient'", TextView.class);
      target.ivSyzJthzzs = finder.findRequiredViewAsType(source, R.id.iv_syz_jthzzs, "field 'ivSyzJthzzs'", ImageView.class);
      // Fetched as a plain View first because the same reference is stored in the field, kept for
      // unbind and given a listener.
      view = finder.findRequiredView(source, R.id.iv_addpatient, "field 'ivAddpatient' and method 'onClick'");
      target.ivAddpatient = finder.castView(view, R.id.iv_addpatient, "field 'ivAddpatient'");
      view2131624264 = view;
      // The debouncing listener ignores repeat clicks that come too quickly. All four listeners
      // call the same target.onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvHomepatient = finder.findRequiredViewAsType(source, R.id.tv_homepatient, "field 'tvHomepatient'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_zyzs, "field 'rlZyzs' and method 'onClick'");
      target.rlZyzs = finder.castView(view, R.id.rl_zyzs, "field 'rlZyzs'");
      view2131624269 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_jthzzs, "field 'rlJthzzs' and method 'onClick'");
      target.rlJthzzs = finder.castView(view, R.id.rl_jthzzs, "field 'rlJthzzs'");
      view2131624272 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
      target.viewEmpty = finder.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyDataView.class);
      target.viewError = finder.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", ErrorView.class);
      target.etSyzSearch = finder.findRequiredViewAsType(source, R.id.et_syz_search, "field 'etSyzSearch'", EditText.class);
      // tv_more gets only a listener and no target field, so the kept reference is the only one
      // unbind can reach.
      view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
      view2131624275 = view;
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
      // A second unbind fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.syzHomeRecycler = null;
      target.ivSyzZyzs = null;
      target.tvHospatient = null;
      target.ivSyzJthzzs = null;
      target.ivAddpatient = null;
      target.tvHomepatient = null;
      target.rlZyzs = null;
      target.rlJthzzs = null;
      target.springview = null;
      target.viewEmpty = null;
      target.viewError = null;
      target.etSyzSearch = null;

      // Clearing the listeners drops the anonymous classes' hold on target, which each captured
      // when it was created.
      view2131624264.setOnClickListener(null);
      view2131624264 = null;
      view2131624269.setOnClickListener(null);
      view2131624269 = null;
      view2131624272.setOnClickListener(null);
      view2131624272 = null;
      view2131624275.setOnClickListener(null);
      view2131624275 = null;

      this.target = null;
    }
  }
}
