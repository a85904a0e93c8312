package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public interface ProcessLaborHistoryListener extends BaseListener {
    void onLaborHistoryProcessed(ResponseSuccess response);
}
