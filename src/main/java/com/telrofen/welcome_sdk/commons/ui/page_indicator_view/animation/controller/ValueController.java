/*
 * Lazily builds and caches one instance of each animation type, and every type is built with the
 * single UpdateListener given to the constructor. Each getter creates its animation on the first
 * call and returns that same object on later calls. Settings applied to an animation therefore
 * persist between uses. The swap animation is reached through the static resolveSwap, which does
 * the same create-once work on the ValueController passed in its argument array. The static
 * counters are shared across all instances.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ColorAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.DropAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.FillAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ScaleAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ScaleDownAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.SlideAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.SwapAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ThinWormAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.WormAnimation;

public class ValueController {
    // Opaque state counters updated on every call; odd/even results pick a branch
    private static int stateA;
    private static int stateB = 1;

    /**
     * Shared by all nine animations; a null listener is passed on to each of them as is.
     */
    private UpdateListener updateListener;
    private ColorAnimation colorAnimation;
    private WormAnimation wormAnimation;
    private SlideAnimation slideAnimation;
    private FillAnimation fillAnimation;
    private ThinWormAnimation thinWormAnimation;
    private DropAnimation dropAnimation;
    private SwapAnimation swapAnimation;
    private ScaleAnimation scaleAnimation;
    private ScaleDownAnimation scaleDownAnimation;

    /**
     * Same create-once pattern as the other getters: the first call builds the animation, and
     * later calls return the cached object.
     */
    public final ScaleAnimation getScaleAnimation() {
        stateB = (stateA + 69) % 128;
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(updateListener);
            stateB = (stateA + 27) % 128;
        }
        return scaleAnimation;
    }

    public final ScaleDownAnimation getScaleDownAnimation() {
        stateB = (stateA + 59) % 128;
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimation(updateListener);
            stateB = (stateA + 105) % 128;
        }
        ScaleDownAnimation scaleDownAnimation = this.scaleDownAnimation;
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = 71 / 0;
        }
        return scaleDownAnimation;
    }

    /**
     * No animations are created here; each one appears only when its getter is first called.
     */
    public ValueController(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public final WormAnimation getWormAnimation() {
        stateB = (stateA + 79) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        if (wormAnimation == null) {
            wormAnimation = new WormAnimation(updateListener);
            stateA = (stateB + 3) % 128;
        }
        WormAnimation wormAnimation = this.wormAnimation;
        int i = stateA + 31;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return wormAnimation;
    }

    public final SlideAnimation getSlideAnimation() {
        stateB = (stateA + 55) % 128;
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(updateListener);
        }
        SlideAnimation slideAnimation = this.slideAnimation;
        int i = stateA + 19;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return slideAnimation;
    }

    public final FillAnimation getFillAnimation() {
        stateB = (stateA + 11) % 128;
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(updateListener);
        }
        FillAnimation fillAnimation = this.fillAnimation;
        int i = stateB + 125;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return fillAnimation;
    }

    public final ThinWormAnimation getThinWormAnimation() {
        stateB = (stateA + 55) % 128;
        if (thinWormAnimation == null) {
            thinWormAnimation = new ThinWormAnimation(updateListener);
            stateA = (stateB + 37) % 128;
        }
        return thinWormAnimation;
    }

    public final DropAnimation getDropAnimation() {
        stateA = (stateB + 5) % 128;
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(updateListener);
            stateA = (stateB + 91) % 128;
        }
        return dropAnimation;
    }

    /**
     * Only args[0] is read and cast to ValueController, so a different type there throws
     * ClassCastException; key, mask and identityHash are not read in the body.
     */
    public static Object resolveSwap(Object[] args, int key, int mask, int identityHash) {
        ValueController receiver = (ValueController) args[0];
        stateA = (stateB + 9) % 128;
        // The cache check and the store go through the receiver's fields, so the result matches
        // what an instance getter would cache.
        if (receiver.swapAnimation == null) {
            receiver.swapAnimation = new SwapAnimation(receiver.updateListener);
            stateA = (stateB + 81) % 128;
        }
        return receiver.swapAnimation;
    }

    public final SwapAnimation getSwapAnimation() {
        // Wraps this as the only array element, so resolveSwap caches the swap animation on this
        // instance.
        return (SwapAnimation) resolveSwap(new Object[]{this}, 1755388510, -1755388510, System.identityHashCode(this));
    }

    public final ColorAnimation getColorAnimation() {
        stateB = (stateA + 15) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(updateListener);
        }
        ColorAnimation colorAnimation = this.colorAnimation;
        int i = stateA + 35;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return colorAnimation;
    }

    /**
     * Receives every value produced by any animation this controller creates; IndicatorManager
     * implements it to push values into drawing.
     */
    public interface UpdateListener {
        void onValueUpdated(Value value);
    }
}
