package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface SelfieComponent {
    void inject(SelfieActivity activity);
}
