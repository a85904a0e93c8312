package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/** Drops the selection from one dot onto the next. */
public class DropAnimation extends BaseAnimation {

    public DropAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    @Override
    public BaseAnimation setProgress(float progress) {
        if (animator != null) {
            ((AnimatorSet) animator).setCurrentPlayTime((long) (progress * animationDuration));
        }
        return this;
    }

    /** The drop's animated dimensions, in the order the switch map of DropAnimation$1 numbers them. */
    enum AnimationType {
        getCameraFacing,
        values,
        CameraFacing
    }
}
