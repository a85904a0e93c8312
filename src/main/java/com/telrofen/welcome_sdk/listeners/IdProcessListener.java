package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.IdProcessResult;

public interface IdProcessListener extends BaseListener {
    void onIdProcessCompleted(IdProcessResult result);
}
