package com.telrofen.welcome_sdk.ui.signature_form;

import android.content.Context;
import android.content.Intent;

import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity;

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
}
