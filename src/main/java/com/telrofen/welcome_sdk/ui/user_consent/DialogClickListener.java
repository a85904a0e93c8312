/*
 * Routes a dialog button click to one of two static UserConsentActivity handlers, chosen by the
 * action code fixed at construction, and passes the dialog and the clicked button index through
 * unchanged.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler of the activity runs
    public final int action;

    public final UserConsentActivity activity;

    public DialogClickListener(UserConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        UserConsentActivity activity = this.activity;
        // Only 0 reaches the positive handler. Every other action value, including negative or
        // unexpected ones, falls through to the negative handler.
        switch (action) {
            case 0:
                UserConsentActivity.onDialogPositiveClick(activity, dialog, which);
                return;

            default:
                UserConsentActivity.onDialogNegativeClick(activity, dialog, which);
                return;
        }
    }
}
