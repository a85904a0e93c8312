package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.SelfieScanResult;

public interface SelfieScanListener extends BaseListener {
    void onSelfieScanCompleted(SelfieScanResult result);
}
