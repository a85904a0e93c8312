/*
 * Forwards a dialog button press to a static BaseActivity handler, together with a stored
 * DialogInterface.OnClickListener, and passes the dialog and button index through unchanged. Kind
 * 0 selects the positive-button handler and any other value selects the negative one.
 */
package com.telrofen.welcome_sdk.ui;

import android.content.DialogInterface;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which BaseActivity dialog handler is called
    public final int kind;
    public final BaseActivity activity;
    /**
     * Handed to the BaseActivity handler with the dialog. It is stored as given, so a null
     * listener reaches the handler as null.
     */
    public final DialogInterface.OnClickListener listener;

    public BaseDialogClickListener(BaseActivity activity,
                                   DialogInterface.OnClickListener listener, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                BaseActivity.onDialogPositiveClick(activity, listener, dialog, which);
                return;
            default:
                BaseActivity.onDialogNegativeClick(activity, listener, dialog, which);
                return;
        }
    }

}
