package com.telrofen.welcome_sdk.listeners;

/** Told when a request fails the SSL pinning check. */
public interface SSLPinningFailedListener {
    void onSSLPinningFailed();
}
