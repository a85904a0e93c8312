/*
 * Routes a view click to a UserConsentActivity handler chosen by the action code given at
 * construction: 0 for close, 1 for back, and any other value for continue. The clicked view is
 * passed along.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which view click handler of the activity runs
    public final int action;

    public final UserConsentActivity activity;

    public ViewClickListener(UserConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        UserConsentActivity activity = this.activity;
        // An out-of-range action value is not rejected; it runs the continue handler.
        switch (action) {
            case 0:
                UserConsentActivity.onCloseClick(activity, v);
                return;

            case 1:
                UserConsentActivity.onBackClick(activity, v);
                return;

            default:
                UserConsentActivity.onContinueClick(activity, v);
                return;
        }
    }
}
