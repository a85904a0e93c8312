package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;

public interface AntifraudListener extends BaseListener {
    void onAntifraudChecked(ResponseAntifraud response);
}
