package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data;

/** The current frame of one indicator animation, handed to the drawing side. */
public interface Value {
}
