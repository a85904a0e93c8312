/*
 * Sends a click to one of two TutorialPassportActivity handlers, selected by the integer stored at
 * construction, so a single listener class covers different views of that screen.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.view.View;

public final class TutorialPassportClickListener implements View.OnClickListener {
    public final TutorialPassportActivity activity;
    public final int type;

    public TutorialPassportClickListener(TutorialPassportActivity tutorialPassportActivity, int i4) {
        this.type = i4;
        this.activity = tutorialPassportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches forwardPrimaryClick; all other values reach forwardSecondaryClick.
        switch (this.type) {
            case 0:
                TutorialPassportActivity.forwardPrimaryClick(this.activity, view);
                return;
            default:
                TutorialPassportActivity.forwardSecondaryClick(this.activity, view);
                return;
        }
    }
}
