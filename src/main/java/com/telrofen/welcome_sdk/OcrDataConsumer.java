/*
 * Passes an RxJava emission to IncodeWelcome's user OCR data handlers along with the stored
 * listener; caseIndex decides whether it is delivered as data or as an error.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.listeners.GetUserOCRDataListener;

public final class OcrDataConsumer implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final GetUserOCRDataListener listener;

    public OcrDataConsumer(GetUserOCRDataListener getUserOCRDataListener, int n) {
        this.caseIndex = n;
        this.listener = getUserOCRDataListener;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseIndex;
        GetUserOCRDataListener getUserOCRDataListener = this.listener;
        // With index 0 the object is cast to ResponseOCRData and handled after the switch; every
        // other index treats it as a Throwable and returns early.
        switch (n) {
            default:
                IncodeWelcome.onUserOcrDataError(getUserOCRDataListener, (Throwable) object);
                return;
            case 0:
                break;
        }
        IncodeWelcome.onUserOcrData(getUserOCRDataListener, (ResponseOCRData) object);
    }
}
