package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.BaseAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Runs the indicator's animation: play starts it from the beginning, reset ends it, setProgress
 * moves it to a point between 0 and 1.
 */
public class AnimationController {
    private ValueController valueController;
    private Indicator indicator;
    private BaseAnimation runningAnimation;

    public AnimationController(Indicator indicator, ValueController.UpdateListener listener) {
        this.valueController = new ValueController(listener);
        this.indicator = indicator;
    }

    public void play() {
        reset();
        runningAnimation = valueController.getColorAnimation();
        runningAnimation.getAnimator().start();
    }

    public void reset() {
        if (runningAnimation != null && runningAnimation.getAnimator() != null) {
            runningAnimation.getAnimator().end();
        }
    }

    public void setProgress(float progress) {
        if (runningAnimation == null) {
            runningAnimation = valueController.getColorAnimation();
        }
        runningAnimation.setProgress(progress);
    }
}
