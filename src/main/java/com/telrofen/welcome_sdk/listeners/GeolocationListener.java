package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.GeolocationResult;

public interface GeolocationListener extends BaseListener {
    void onGeolocationFetched(GeolocationResult result);
}
