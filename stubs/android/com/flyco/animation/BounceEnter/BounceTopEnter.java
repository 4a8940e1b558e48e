// Stand-in for com.flyco.animation.BounceEnter.BounceTopEnter (no registry serves it): the
// view drops in from above.
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {

    @Override
    protected Animator create(View view) {
        return ObjectAnimator.ofFloat(view, "translationY", -view.getResources().getDisplayMetrics().heightPixels / 4f, 0);
    }
}
