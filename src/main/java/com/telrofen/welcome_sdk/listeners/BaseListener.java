package com.telrofen.welcome_sdk.listeners;

/** Common error callback of the SDK listeners. */
public interface BaseListener {
    void onError(Throwable error);
}
