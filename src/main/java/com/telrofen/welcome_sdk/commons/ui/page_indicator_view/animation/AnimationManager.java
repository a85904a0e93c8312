/*
 * Forwards play, restart and progress requests to one AnimationController. That controller is
 * built in the constructor from the shared indicator and an update listener. Each forwarding
 * method does nothing to the controller when the field is null.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.AnimationController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class AnimationManager {
    // Opaque state counters updated on every call; odd/even results pick a branch
    private static int counter = 1;
    private static int index;
    private AnimationController controller;

    public AnimationManager(Indicator indicator,
                            ValueController.UpdateListener listener) {
        // The listener given here is the one the controller's animations report values to;
        // IndicatorManager passes itself.
        controller = new AnimationController(indicator, listener);
    }

    public final void play() {
        AnimationController animationController = this.controller;
        if (animationController != null) {
            counter = (index + 121) % 128;
            animationController.play();
            counter = (index + 105) % 128;
        }
    }

    /**
     * Restart is a play call followed by reset on the same controller, in that order.
     */
    public final void restart() {
        counter = (index + 39) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        AnimationController animationController = this.controller;
        if (animationController != null) {
            counter = (index + 89) % 128;
            animationController.play();
            controller.reset();
            index = (counter + 25) % 128;
        }
        index = (counter + 45) % 128;
        if (index % 2 != 0) {
            int check = 49 / 0;
        }
    }

    /**
     * The progress value is forwarded unchanged, with no clamping or range check at this level.
     */
    public final void setProgress(float progress) {
        counter = (index + 61) % 128;
        int i = counter % 2;
        AnimationController animationController = this.controller;
        if (i == 0) {
            throw null;
        }
        if (animationController != null) {
            animationController.setProgress(progress);
        }
        index = (counter + 61) % 128;
        if (index % 2 != 0) {
            int check = 93 / 0;
        }
    }
}
