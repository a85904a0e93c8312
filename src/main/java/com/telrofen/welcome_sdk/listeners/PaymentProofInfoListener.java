package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;

public interface PaymentProofInfoListener extends BaseListener {
    void onPaymentProofInfoFetched(ResponsePaymentProofInfo response);
}
