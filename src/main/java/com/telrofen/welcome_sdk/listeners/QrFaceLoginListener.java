package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.QrFaceLoginResult;

public interface QrFaceLoginListener extends BaseListener {
    void onQrFaceLoginCompleted(QrFaceLoginResult result);
}
