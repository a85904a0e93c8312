package com.telrofen.welcome_sdk.ui.signature_form;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity;

import java.io.File;

/** The signature module's screen. */
public class SignatureFormActivity extends BaseSignatureFormActivity {
    private static final String SIGNATURE_FILE = "signature.png";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignatureFormActivity.class));
    }

    @Override
    protected String getSignatureFileName() {
        return SIGNATURE_FILE;
    }

    /** Done: the drawn signature is submitted. */
    public static void onPrimaryClick(SignatureFormActivity activity, View v) {
        activity.mBaseSignatureFormPresenter.submitSignature(activity.binding.signature.getSignature(),
                new File(activity.getFilesDir(), activity.getSignatureFileName()));
    }

    /** Clear: the drawing starts over. */
    public static void onSecondaryClick(SignatureFormActivity activity, View v) {
        activity.binding.signature.reset();
    }
}
