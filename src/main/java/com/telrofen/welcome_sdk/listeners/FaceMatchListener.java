package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.FaceMatchResult;

public interface FaceMatchListener extends BaseListener {
    void onFaceMatchCompleted(FaceMatchResult result);
}
