/*
 * Dispatches clicks on AES screen controls to AESActivity's static handlers. A numeric kind picks
 * the action, so a single listener class covers several buttons.
 */
package com.telrofen.welcome_sdk.ui.aes;

import android.view.View;

public final class AESClickListener implements View.OnClickListener {

    // Selects which AESActivity click handler is called
    public final int kind;
    public final AESActivity aesActivity;

    public AESClickListener(AESActivity aesActivity, int kind) {
        this.kind = kind;
        this.aesActivity = aesActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AESActivity aesActivity = this.aesActivity;
        // Kind 0 continues, 1 goes back, 2 closes and 3 calls the view-document handler. Any other
        // value, including 4 or a negative number, calls the retry handler.
        switch (kind) {
            case 0:
                AESActivity.onContinueClick(aesActivity, view);
                return;
            case 1:
                AESActivity.onBackClick(aesActivity, view);
                return;
            case 2:
                AESActivity.onCloseClick(aesActivity, view);
                return;
            case 3:
                AESActivity.onViewDocumentClick(aesActivity, view);
                return;
            default:
                AESActivity.onRetryClick(aesActivity, view);
                return;
        }
    }

}
