package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;

public interface GetUserOCRDataListener extends BaseListener {
    void onUserOCRDataFetched(ResponseOCRData ocrData);
}
