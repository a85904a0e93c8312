/*
 * Forwards a dialog button click, with the dialog and the clicked button code, to one of two
 * static ResultsActivity handlers picked by the kind given at construction.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.content.DialogInterface;

public final class ResultsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ResultsActivity activity;

    public ResultsDialogListener(ResultsActivity resultsActivity, int i) {
        this.kind = i;
        this.activity = resultsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ResultsActivity.handleDialogClick(this.activity, dialogInterface, i);
                return;
            // Kind 0 uses the first handler; every other value uses the second.
            default:
                ResultsActivity.handleOtherDialogClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
