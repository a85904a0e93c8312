package com.telrofen.welcome_sdk.listeners;

import java.util.List;

public interface FaceInfoListener extends BaseListener {
    void onFaceInfoFetched(List faces);
}
