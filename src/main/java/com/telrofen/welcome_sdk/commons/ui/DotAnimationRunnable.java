/*
 * Packages a dot animation step as a Runnable, so a DotView can be revealed or hidden later by
 * whoever runs it.
 */
package com.telrofen.welcome_sdk.commons.ui;

public final class DotAnimationRunnable implements Runnable {
    public final int actionId;
    public final DotView dot;

    public DotAnimationRunnable(DotView dotView, int i) {
        this.actionId = i;
        this.dot = dotView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                DotAnimation.revealDot(this.dot);
                return;
            // Any code other than 0, including negative ones, hides the dot.
            default:
                DotAnimation.hideDot(this.dot);
                return;
        }
    }
}
