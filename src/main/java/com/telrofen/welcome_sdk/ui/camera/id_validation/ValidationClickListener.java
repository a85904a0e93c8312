/*
 * Routes a view click to one of several static click handlers on two activities, chosen by an
 * integer fixed at construction, so one listener class can serve many buttons.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.view.View;

import com.telrofen.welcome_sdk.ui.BaseActivity;

public final class ValidationClickListener implements View.OnClickListener {
    public final int handlerId;
    public final BaseActivity activity;

    public ValidationClickListener(BaseActivity activity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = activity;
    }

    // handlerId selects which activity handler receives the click
    @Override
    public final void onClick(View view) {
        switch (handlerId) {
            case 0:
                // Ids 0 to 3 cast the stored activity to ValidationActivity, so passing another
                // BaseActivity subtype with these ids throws ClassCastException when the click
                // arrives, not when the listener is built.
                ValidationActivity.onFirstViewClick((ValidationActivity) activity, view);
                return;
            case 1:
                ValidationActivity.onSecondViewClick((ValidationActivity) activity, view);
                return;
            case 2:
                ValidationActivity.onThirdViewClick((ValidationActivity) activity, view);
                return;
            case 3:
                ValidationActivity.onFourthViewClick((ValidationActivity) activity, view);
                return;
            default:
                // Every other id, negatives included, lands here and needs a
                // ReferredToExecutiveActivity.
                ReferredToExecutiveActivity.onViewClick((ReferredToExecutiveActivity) activity, view);
        }
    }
}
