package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public interface ProcessCustomWatchlistListener extends BaseListener {
    void onCustomWatchlistProcessed(ResponseSuccess response);
}
