package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/** State of the indicator as drawn: the latest animation frame. */
public class Indicator {
    private Value value;

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
