package com.telrofen.welcome_sdk.listeners;

public interface SyncDelayedOnboardingListener extends BaseListener {
    void onSyncCompleted();
}
