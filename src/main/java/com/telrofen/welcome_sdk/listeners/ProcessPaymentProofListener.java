package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public interface ProcessPaymentProofListener extends BaseListener {
    void onPaymentProofProcessed(ResponseSuccess response);
}
