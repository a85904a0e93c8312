/*
 * Builds, once at class load, a table from each OverlayWithHoleImageView.Mode ordinal to a fixed
 * case number: RECTANGLE 1, ROUNDED_RECTANGLE 2, CIRCLE 3, OVAL 4.
 */
package com.telrofen.welcome_sdk.commons.ui;

// Maps OverlayWithHoleImageView.Mode constants to switch case indices.
class OverlayWithHoleImageView$2
{
    private static int switchSeed;
    static final int[] $SwitchMap$com$incode$welcome_sdk$commons$ui$OverlayWithHoleImageView$Mode;
    private static int switchCounter;

    static {
        switchCounter = 1;
        // Sized from values(), so every ordinal has a slot, and a constant not listed below keeps
        // 0, which matches none of the case numbers.
        $SwitchMap$com$incode$welcome_sdk$commons$ui$OverlayWithHoleImageView$Mode = new int[OverlayWithHoleImageView.Mode.values().length];
        // Each store has its own try, so a NoSuchFieldError for a constant absent at run time
        // skips only that entry and leaves the others filled.
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$OverlayWithHoleImageView$Mode[OverlayWithHoleImageView.Mode.RECTANGLE.ordinal()] = 1;
            switchCounter = (switchSeed + 21) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$OverlayWithHoleImageView$Mode[OverlayWithHoleImageView.Mode.ROUNDED_RECTANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$OverlayWithHoleImageView$Mode[OverlayWithHoleImageView.Mode.CIRCLE.ordinal()] = 3;
            switchCounter = (switchSeed + 55) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$OverlayWithHoleImageView$Mode[OverlayWithHoleImageView.Mode.OVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
