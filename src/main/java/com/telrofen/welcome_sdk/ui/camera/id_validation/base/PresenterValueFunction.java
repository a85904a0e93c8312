/*
 * Supplies mapping steps for the presenter's data flows. apply casts its input to the type one of
 * nine static BaseValidationPresenter mappers expects, calls that mapper and returns its result
 * unchanged, with the mapper picked by the selector stored at construction.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import functional.Mapper;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public final class PresenterValueFunction implements Mapper {
    public final int selector;
    public final BaseValidationPresenter presenter;

    public PresenterValueFunction(BaseValidationPresenter baseValidationPresenter, int i) {
        this.selector = i;
        this.presenter = baseValidationPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        BaseValidationPresenter baseValidationPresenter = this.presenter;
        // Cases 0 to 7 each name one mapper, and any other selector falls to the validated ID scan
        // mapper. Case 3 and the default both take a ResponseIdScan, and cases 1, 2 and 6 all take
        // a Throwable, so for those cases only the selector decides the handling. An input of the
        // wrong type throws ClassCastException before any mapper runs.
        switch (i) {
            case 0:
                return BaseValidationPresenter.mapCheckResult(baseValidationPresenter, (Boolean) obj);
            case 1:
                return BaseValidationPresenter.mapScanError(baseValidationPresenter, (Throwable) obj);
            case 2:
                return BaseValidationPresenter.mapUploadError(baseValidationPresenter, (Throwable) obj);
            case 3:
                return BaseValidationPresenter.mapIdScanResponse(baseValidationPresenter, (ResponseIdScan) obj);
            case 4:
                return BaseValidationPresenter.mapOcrData(baseValidationPresenter, (ResponseOCRData) obj);
            case 5:
                return BaseValidationPresenter.mapBitmap(baseValidationPresenter, (Bitmap) obj);
            case 6:
                return BaseValidationPresenter.mapProcessError(baseValidationPresenter, (Throwable) obj);
            case 7:
                return BaseValidationPresenter.mapSuccessResponse(baseValidationPresenter, (ResponseSuccess) obj);
            default:
                return BaseValidationPresenter.mapValidatedIdScan(baseValidationPresenter, (ResponseIdScan) obj);
        }
    }
}
