/*
 * Dagger component, scoped per activity, that fills a signature-form activity's injected fields.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface BaseSignatureFormComponent {
    void inject(BaseSignatureFormActivity activity);
}
