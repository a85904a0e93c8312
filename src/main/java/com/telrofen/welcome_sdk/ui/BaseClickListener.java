/*
 * Routes a view click back into BaseActivity. A numeric kind lets one listener class serve two
 * buttons: kind 0 calls the back handler and every other value calls the close handler.
 */
package com.telrofen.welcome_sdk.ui;

import android.view.View;

public final class BaseClickListener implements View.OnClickListener {

    // Selects which BaseActivity click handler is called
    public final int kind;
    public final BaseActivity activity;

    public BaseClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        // Any kind other than 0, such as 1 or -5, falls through to the close handler.
        switch (kind) {
            case 0:
                BaseActivity.onBackClick(activity, view);
                return;
            default:
                BaseActivity.onCloseClick(activity, view);
                return;
        }
    }

}
