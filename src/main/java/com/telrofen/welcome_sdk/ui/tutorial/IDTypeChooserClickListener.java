/*
 * Routes a view click to one of two IDTypeChooserActivity handlers, chosen by the integer fixed at
 * construction, so one listener class can serve several views.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.view.View;

public final class IDTypeChooserClickListener implements View.OnClickListener {
    public final IDTypeChooserActivity activity;
    public final int type;

    public IDTypeChooserClickListener(IDTypeChooserActivity iDTypeChooserActivity, int i4) {
        this.type = i4;
        this.activity = iDTypeChooserActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects forwardPrimaryClick; every other value, including negative ones, falls to
        // forwardPassportClick.
        switch (this.type) {
            case 0:
                IDTypeChooserActivity.forwardPrimaryClick(this.activity, view);
                return;
            default:
                IDTypeChooserActivity.forwardPassportClick(this.activity, view);
                return;
        }
    }
}
