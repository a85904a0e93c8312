/*
 * Maps a ResponseSuccess to a failure result built from the ScanTotalFailure stored at
 * construction. Selector 0 goes through emitScanFailure and any other selector through
 * emitTotalFailure; both receive the same failure and response.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import functional.Mapper;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;

public final class ScanFailureFunction implements Mapper {
    public final int selector;
    public final ScanTotalFailure failure;

    public ScanFailureFunction(ScanTotalFailure scanTotalFailure, int i) {
        this.selector = i;
        this.failure = scanTotalFailure;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        ScanTotalFailure scanTotalFailure = this.failure;
        // The cast happens before the switch, so an input that is not a ResponseSuccess throws
        // ClassCastException whatever the selector is.
        ResponseSuccess responseSuccess = (ResponseSuccess) obj;
        switch (i) {
            case 0:
                return BaseValidationPresenter.emitScanFailure(scanTotalFailure, responseSuccess);
            default:
                return BaseValidationPresenter.emitTotalFailure(scanTotalFailure, responseSuccess);
        }
    }
}
