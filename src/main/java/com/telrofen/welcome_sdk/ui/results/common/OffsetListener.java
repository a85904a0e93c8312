/*
 * Routes AppBarLayout offset changes to one of two coordinator behaviours: kind 0 sends them to
 * ScrollingAlphaBehaviour.offsetChanged and every other kind to
 * ScrollingNameScoreBehaviour.dispatchOffset.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Forwards app bar offset changes to the behaviour selected by its kind.
 */
public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final int kind;
    public final CoordinatorLayout.Behavior behaviour;

    public OffsetListener(final CoordinatorLayout.Behavior behaviour, final int kind) {
        this.kind = kind;
        this.behaviour = behaviour;
    }

    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        // The behaviour is cast on each callback, so kind must match the behaviour's actual class
        // or the call throws ClassCastException.
        switch(this.kind) {
            case 0:
                ScrollingAlphaBehaviour.offsetChanged(((ScrollingAlphaBehaviour)this.behaviour), appBarLayout, offset);
                break;
            default:
                ScrollingNameScoreBehaviour.dispatchOffset((ScrollingNameScoreBehaviour)this.behaviour, appBarLayout, offset);
        }
    }
}
