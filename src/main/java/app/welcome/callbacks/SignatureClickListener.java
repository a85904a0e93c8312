/*
 * Forwards each click, with its view, to one of two static handlers on SignatureFormActivity.
 */
package app.welcome.callbacks;

import android.view.View;

import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormActivity;

/** Dispatches view clicks on the signature form to the activity. */
public final class SignatureClickListener implements View.OnClickListener {

    public final int mKind;
    public final SignatureFormActivity mActivity;

    /**
     * Takes the activity first and the kind second.
     */
    public SignatureClickListener(final SignatureFormActivity activity,
                           final int kind) {
        mKind = kind;
        mActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Kind 0 goes to onPrimaryClick; any other value, negative included, goes to
        // onSecondaryClick.
        if (mKind != 0) {
            SignatureFormActivity.onSecondaryClick(mActivity, v);
        } else {
            SignatureFormActivity.onPrimaryClick(mActivity, v);
        }
    }
}
