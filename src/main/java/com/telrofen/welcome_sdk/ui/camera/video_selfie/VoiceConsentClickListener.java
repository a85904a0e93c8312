/*
 * Dispatches a click inside VoiceConsentDialog to one of its two static handlers, chosen by the
 * action code given at construction.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.view.View;

public final class VoiceConsentClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceConsentDialog dialog;

    public VoiceConsentClickListener(VoiceConsentDialog voiceConsentDialog, int action) {
        this.action = action;
        this.dialog = voiceConsentDialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 maps to onTryAgainClick and every other value to onDoneClick, with the clicked
        // View passed through.
        switch (this.action) {
            case 0:
                VoiceConsentDialog.onTryAgainClick(this.dialog, view);
                return;
            default:
                VoiceConsentDialog.onDoneClick(this.dialog, view);
                return;
        }
    }
}
