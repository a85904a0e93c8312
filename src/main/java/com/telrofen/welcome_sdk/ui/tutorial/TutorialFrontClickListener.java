/*
 * Forwards a click to one of two TutorialFrontActivity handlers, picked by the integer given to
 * the constructor, letting one class serve different views.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.view.View;

public final class TutorialFrontClickListener implements View.OnClickListener {
    public final TutorialFrontActivity activity;
    public final int type;

    public TutorialFrontClickListener(TutorialFrontActivity tutorialFrontActivity, int i4) {
        this.type = i4;
        this.activity = tutorialFrontActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Value 0 goes to forwardPrimaryClick; any other value, not just 1, goes to
        // forwardSecondaryClick.
        switch (this.type) {
            case 0:
                TutorialFrontActivity.forwardPrimaryClick(this.activity, view);
                return;
            default:
                TutorialFrontActivity.forwardSecondaryClick(this.activity, view);
                return;
        }
    }
}
