package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.IdScanResult;

public interface IdScanListener extends BaseListener {
    void onIdScanCompleted(IdScanResult result);
}
