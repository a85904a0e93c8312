/*
 * Dispatches clicks to one of two static ResultsActivity handlers based on the kind fixed at
 * construction, so one listener type serves two views.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.view.View;

public final class ResultsClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultsActivity activity;

    public ResultsClickListener(ResultsActivity resultsActivity, int i) {
        this.kind = i;
        this.activity = resultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ResultsActivity.handleViewClick(this.activity, view);
                return;
            // Every kind except 0 selects the second handler.
            default:
                ResultsActivity.handleOtherViewClick(this.activity, view);
                return;
        }
    }
}
