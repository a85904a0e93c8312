/*
 * Routes a view click to one of two static handlers on PhoneNumberFragment, chosen by the kind set
 * at construction, so one listener class can serve several buttons.
 */
package com.telrofen.welcome_sdk.ui.phone_number;

import android.view.View;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final PhoneNumberFragment fragment;

    public PhoneNumberClickListener(PhoneNumberFragment phoneNumberFragment, int i) {
        this.kind = i;
        this.fragment = phoneNumberFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhoneNumberFragment.handleViewClick(this.fragment, view);
                return;
            // Any kind other than 0, such as 1 or 5, falls through to the second handler.
            default:
                PhoneNumberFragment.handleOtherViewClick(this.fragment, view);
                return;
        }
    }
}
