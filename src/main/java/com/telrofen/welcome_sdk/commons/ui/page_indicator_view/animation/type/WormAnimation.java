package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/** Stretches the selection from one dot to the next and draws it back in. */
public class WormAnimation extends BaseAnimation {

    public WormAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public Animator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(animationDuration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    @Override
    public BaseAnimation setProgress(float progress) {
        ValueAnimator valueAnimator = (ValueAnimator) animator;
        if (valueAnimator != null && valueAnimator.getValues() != null
                && valueAnimator.getValues().length > 0) {
            valueAnimator.setCurrentPlayTime((long) (progress * animationDuration));
        }
        return this;
    }
}
