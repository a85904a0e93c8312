package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/** The worm animation drawn as a thin line between the dots. */
public class ThinWormAnimation extends WormAnimation {

    public ThinWormAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }
}
