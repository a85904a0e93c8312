package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface QRCodeScanComponent {
    void inject(QRCodeScanActivity activity);
}
