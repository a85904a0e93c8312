package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/**
 * One indicator animation: it builds its animator once and reports each frame's Value to the
 * listener.
 */
public abstract class BaseAnimation {
    protected long animationDuration = 350L;
    protected ValueController.UpdateListener listener;
    protected Animator animator;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
        animator = createAnimator();
    }

    public abstract Animator createAnimator();

    public Animator getAnimator() {
        return animator;
    }

    public Animator createBaseAnimator() {
        return createAnimator();
    }

    public Animator createAnimation() {
        return createAnimator();
    }

    /** Moves the animation to [progress], from 0 to 1. */
    public abstract BaseAnimation setProgress(float progress);
}
