// Stand-in for com.flyco.animation.BaseAnimatorSet (no registry serves it): an animation a
// dialog plays on its content view.
package com.flyco.animation;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected abstract Animator create(View view);

    public void playOn(View view) {
        Animator animator = create(view);
        animator.setDuration(300);
        animator.start();
    }
}
