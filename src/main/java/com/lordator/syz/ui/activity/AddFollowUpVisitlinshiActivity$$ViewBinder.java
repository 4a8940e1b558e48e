/*
 * Binds the views of AddFollowUpVisitlinshiActivity's layout to its fields and routes clicks on
 * the time-selection view to the activity's onClick method, then undoes all of it on unbind. bind
 * hands the work to an InnerUnbinder whose constructor does every lookup at once, so the fields
 * are filled when bind returns. The returned Unbinder keeps the target and the clickable view so
 * that unbind can null the fields and detach the listener.
 */
package com.lordator.syz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;
import com.lordator.syz.ui.widget.HeadView;

public class AddFollowUpVisitlinshiActivity$$ViewBinder<T extends AddFollowUpVisitlinshiActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Lookups happen in the constructor, so a required view missing from source makes the
        // Finder fail during this call rather than later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddFollowUpVisitlinshiActivity> implements Unbinder {
        /**
         * Held so unbind clears the same activity's fields; it is nulled at the end of unbind,
         * which is how a second call is detected.
         */
        protected T target;

        private View view2131624057;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mHeadView = finder.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", HeadView.class);
            // This one view is both the llSelectTime field and the click target for onClick, so
            // its reference is kept in order to remove the listener in unbind.
            view2131624057 = finder.findRequiredView(source, R.id.mSelectTime, "field 'llSelectTime' and method 'onClick'");
            target.llSelectTime = finder.castView(view2131624057, R.id.mSelectTime, "field 'llSelectTime'");
            // The debouncing listener keeps rapid repeated taps from each calling onClick and
            // opening several date pickers.
            view2131624057.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick();
                }
            });
            target.tvFollowtime = finder.findRequiredViewAsType(source, R.id.tv_followtime, "field 'tvFollowtime'", TextView.class);
            target.mPhotoRecycler = finder.findRequiredViewAsType(source, R.id.mPhotoRecycler, "field 'mPhotoRecycler'", RecyclerView.class);
            target.tvShowtitle = finder.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tvShowtitle'", TextView.class);
            target.tvShowcontent = finder.findRequiredViewAsType(source, R.id.tv_showcontent, "field 'tvShowcontent'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one set this.target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mHeadView = null;
            target.llSelectTime = null;
            target.tvFollowtime = null;
            target.mPhotoRecycler = null;
            target.tvShowtitle = null;
            target.tvShowcontent = null;

            // Detaching the listener stops the view from holding the anonymous listener, which in
            // turn holds the activity.
            view2131624057.setOnClickListener(null);
            view2131624057 = null;

            this.target = null;
        }
    }
}
