package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;

/**
 * Provides the helpers that encrypt stored fields.
 */
public class EncryptionModule {

    @ApplicationScope
    public EncryptHelper providesEncryptHelper() {
        return new EncryptHelper();
    }

    @ApplicationScope
    public FieldEncryptor providesFieldEncryptor(Application application, EncryptHelper encryptHelper) {
        return new FieldEncryptor(application, encryptHelper);
    }
}
