/*
 * Packs one of two deferred tasks into a Runnable. Kind 0 casts the payload to a View and updates
 * its layout, and any other kind casts it to a host String for a network check. A payload of the
 * wrong type fails in run with ClassCastException.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;

/**
 * Runs the task selected by {@code kind} with the given payload.
 */
public final class RunnableDispatcher implements java.lang.Runnable {

    public final int kind;
    public final Object payload;

    public RunnableDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LayoutUtils.updateLayout((View) this.payload);
                return;
            default:
                NetworkUtils.checkHost((String) this.payload);
                return;
        }
    }
}
