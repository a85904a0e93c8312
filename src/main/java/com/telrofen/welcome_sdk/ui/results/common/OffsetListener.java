package com.telrofen.welcome_sdk.ui.results.common;

import W6.c_2;

import com.google.android.material.appbar.AppBarLayout;

import q1.b_2;

/**
 * Forwards app bar offset changes to the behaviour selected by its kind.
 */
public final class OffsetListener implements c_2 {

    public final int kind;
    public final b_2 behaviour;

    public OffsetListener(final b_2 behaviour, final int kind) {
        this.kind = kind;
        this.behaviour = behaviour;
    }

    /**
     * Kind 0 goes to ScrollingAlphaBehaviour; every other value goes to
     * ScrollingNameScoreBehaviour, so the behaviour passed in must match the kind or the cast
     * fails.
     */
    public final void a(final AppBarLayout appBarLayout, final int offset) {
        switch(this.kind) {
            case 0:
                ScrollingAlphaBehaviour.offsetChanged(((ScrollingAlphaBehaviour)this.behaviour), appBarLayout, offset);
                break;
            default:
                ScrollingNameScoreBehaviour.dispatchOffset((ScrollingNameScoreBehaviour)this.behaviour, appBarLayout, offset);
        }
    }
}
