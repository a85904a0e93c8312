package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DoubleCheck;

import dagger.Lazy;

import com.telrofen.welcome_sdk.commons.RecogManager;

import java.util.concurrent.Callable;

/**
 * Wraps a provider as a Callable so its value can be produced wherever a Callable is accepted,
 * such as an executor.
 */
public final class DelegatingCallable implements Callable {
    // Selects which dependency call() resolves: 0 reads the provider directly, anything else goes through IdDetectorModule
    public final int kind;
    public final Lazy provider;

    public DelegatingCallable(Lazy provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // This cast assumes kind 0 is only ever paired with a DoubleCheck provider. Any other
                // provider type fails here with ClassCastException.
                return (RecogManager) ((DoubleCheck) this.provider).get();
            default:
                return IdDetectorModule.unwrapIdCaptureKit(this.provider);
        }
    }
}
