// Stand-in for the support library's android.support.v4.app.FragmentManager (no registry serves
// it): keeps the fragments of an activity or of a parent fragment and moves them through the
// lifecycle states of their host.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    static final int NONE = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int RESUMED = 3;

    final FragmentActivity mHost;
    final Fragment mParent;
    final List<Fragment> mAdded = new ArrayList<>();
    int mState;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, int containerId) {
        fragment.mHost = mHost;
        fragment.mFragmentManager = this;
        fragment.mContainerId = containerId;
        fragment.onAttach((Context) mHost);
        // savedInstanceState is always null here, while the library passes the saved state when it
        // restores fragments.
        fragment.onCreate(null);
        fragment.mState = CREATED;
        attach(fragment);
    }

    /** Gives the fragment a view in its container again and brings it to the host's state. */
    void attach(Fragment fragment) {
        fragment.mAdded = true;
        mAdded.add(fragment);
        View parentView = mParent == null ? mHost.getWindow().getDecorView() : mParent.mView;
        ViewGroup container = parentView == null ? null : (ViewGroup) parentView.findViewById(fragment.mContainerId);
        fragment.mView = fragment.onCreateView(LayoutInflater.from(mHost), container, null);
        if (fragment.mView != null) {
            fragment.mView.setVisibility(fragment.mHidden ? View.GONE : View.VISIBLE);
            if (container != null && fragment.mView.getParent() == null) {
                container.addView(fragment.mView);
            }
        }
        if (mState > CREATED) {
            moveTo(fragment, mState);
        }
    }

    /** Takes the fragment's view away; the fragment itself stays created. */
    void detach(Fragment fragment) {
        moveTo(fragment, CREATED);
        if (fragment.mView != null && fragment.mView.getParent() != null) {
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
        fragment.mView = null;
        fragment.mAdded = false;
        mAdded.remove(fragment);
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden == hidden) {
            return;
        }
        fragment.mHidden = hidden;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /** Brings one fragment, and its children, up or down to the given state. */
    void moveTo(Fragment fragment, int state) {
        while (fragment.mState < state) {
            fragment.mState++;
            if (fragment.mState == ACTIVITY_CREATED) {
                fragment.onActivityCreated((Bundle) null);
            } else if (fragment.mState == RESUMED) {
                // onStart and onResume run back to back because this stub has no separate started
                // state, unlike the library; onPause and onStop below likewise always come
                // together.
                fragment.onStart();
                fragment.onResume();
            }
            childMove(fragment);
        }
        while (fragment.mState > state && fragment.mState > CREATED) {
            if (fragment.mState == RESUMED) {
                fragment.onPause();
                fragment.onStop();
            } else if (fragment.mState == ACTIVITY_CREATED) {
                fragment.onDestroyView();
            }
            fragment.mState--;
            childMove(fragment);
        }
        // Going down to NONE calls neither onDetach nor any destroy callback, though the library's
        // FragmentManager calls both.
        if (state == NONE && fragment.mState == CREATED) {
            fragment.mState = NONE;
            childMove(fragment);
        }
    }

    private void childMove(Fragment fragment) {
        if (fragment.mChildFragmentManager != null) {
            fragment.mChildFragmentManager.moveAll(fragment.mState);
        }
    }

    void moveAll(int state) {
        mState = state;
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            moveTo(fragment, state);
        }
    }
}
