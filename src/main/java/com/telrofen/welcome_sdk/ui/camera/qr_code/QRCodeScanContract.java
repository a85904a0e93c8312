package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.BaseView;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;

public interface QRCodeScanContract {

    interface View extends CameraContract.View, BaseView {
        void onScanStateChanged(QRScanState state);
    }
}
