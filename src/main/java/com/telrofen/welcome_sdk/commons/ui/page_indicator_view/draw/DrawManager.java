package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/** Owns the Indicator being drawn and takes each animation frame into it. */
public class DrawManager {
    private Indicator indicator;

    public DrawManager() {
        this.indicator = new Indicator();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void updateValue(Value value) {
        indicator.setValue(value);
    }
}
