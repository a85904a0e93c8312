package com.telrofen.welcome_sdk.commons.utils;

import functional.SingleConsumer;

import flow.FlowCollector;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.RootDetectionListener;

/**
 * Shared callback: the target is a flow collector when used for root detection results,
 * and an onboarding listener when used as an error consumer.
 */
public final class CallbackAdapter implements RootDetectionListener, SingleConsumer {

    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onRootDetectionResultReceived(int isRooted, int isRootMagiskInstalled) {
        DeviceUtils$checkDeviceRootedFlow$1.emitRootResult((FlowCollector) this.target, isRooted, isRootMagiskInstalled);
    }

    @Override
    public void accept(Object throwable) {
        RxHelpers.Companion.reportError((IncodeWelcome.OnboardingListener) target, (Throwable) throwable);
    }
}
