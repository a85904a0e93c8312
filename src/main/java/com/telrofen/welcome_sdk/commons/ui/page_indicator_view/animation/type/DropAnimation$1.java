/*
 * Builds, at class load, a table mapping each DropAnimation.AnimationType ordinal to a case number
 * 1 to 3, updating a counter as it goes.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

class DropAnimation$1 {
    private static int counterSeed;
    static final int[] $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType;
    private static int counterState;

    // Maps each AnimationType ordinal to its switch case index
    static {
        counterState = 1;
        // Sized from values().length so every ordinal indexes it; unset slots stay 0.
        $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType = new int[DropAnimation.AnimationType.values().length];
        try {
            // Separate try blocks mean a constant missing at run time leaves only its own slot at
            // 0.
            $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType[DropAnimation.AnimationType.getCameraFacing.ordinal()] = 1;
            counterState = (counterSeed + 79) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType[DropAnimation.AnimationType.values.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType[DropAnimation.AnimationType.CameraFacing.ordinal()] = 3;
            // With counterSeed at its default 0, next is 109, so counterState becomes 109 and, 109
            // being odd, nothing is thrown.
            int next = counterSeed + 109;
            counterState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (NoSuchFieldError e) {
        }
    }
}
