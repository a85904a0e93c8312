/*
 * Joins the drawing and the animation of a page indicator. The constructor makes a DrawManager and
 * gives its Indicator to a new AnimationManager, with this object as the value listener. Each
 * animated value then comes back through onValueUpdated into the DrawManager, after which the
 * external Listener is told to redraw.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.AnimationManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class IndicatorManager implements ValueController.UpdateListener {
    // Opaque state counters updated on every call; odd/even results pick a branch
    private static int counter;
    private static int slot = 1;

    private Listener listener;
    private DrawManager drawManager;
    private AnimationManager animationManager;

    public IndicatorManager(Listener listener) {
        this.listener = listener;
        this.drawManager = new DrawManager();
        // Order matters: drawManager must exist first, because its indicator is handed to the
        // animation side, and both sides then work on that same indicator.
        this.animationManager = new AnimationManager(drawManager.getIndicator(), this);
    }

    public final DrawManager getDrawManager() {
        counter = (slot + 59) % 128;
        return drawManager;
    }

    public final Indicator getIndicator() {
        counter = (slot + 119) % 128;
        if (counter % 2 != 0) {
            drawManager.getIndicator();
            throw null;
        }
        return drawManager.getIndicator();
    }

    @Override
    public void onValueUpdated(Value value) {
        counter = (slot + 17) % 128;
        if (counter % 2 != 0) {
            drawManager.updateValue(value);
            throw null;
        } else {
            drawManager.updateValue(value);
        }
        // A null listener is allowed; values are still applied to the draw state, just with no
        // notification.
        if (listener != null) {
            listener.onIndicatorUpdated();
            slot = (counter + 77) % 128;
        }
    }

    public final AnimationManager getAnimationManager() {
        slot = (counter + 97) % 128;
        AnimationManager animationManager = this.animationManager;
        int i = slot + 33;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return animationManager;
    }

    /**
     * Called once after each animated value has been applied to the draw state.
     */
    public interface Listener {
        void onIndicatorUpdated();
    }
}
