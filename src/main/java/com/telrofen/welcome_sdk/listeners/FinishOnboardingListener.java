package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;

public interface FinishOnboardingListener extends BaseListener {
    void onOnboardingFinished(ResponseFinishOnboarding response);
}
