/*
 * Maps an upstream value to the presenter's upload step for the UploadIdScanRequest held here.
 * Selector 0 treats the value as a ResponseGetImages and calls uploadWithImages; any other
 * selector treats it as a Boolean and calls uploadIfAllowed.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import functional.Mapper;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;

public final class UploadImagesFunction implements Mapper {
    public final int selector;
    public final BaseValidationPresenter presenter;
    public final UploadIdScanRequest request;

    /**
     * The same request reference is passed along for every value this mapper receives.
     */
    public UploadImagesFunction(BaseValidationPresenter baseValidationPresenter, UploadIdScanRequest uploadIdScanRequest, int i) {
        this.selector = i;
        this.presenter = baseValidationPresenter;
        this.request = uploadIdScanRequest;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return BaseValidationPresenter.uploadWithImages(this.presenter, this.request, (ResponseGetImages) obj);
            default:
                return BaseValidationPresenter.uploadIfAllowed(this.presenter, this.request, (Boolean) obj);
        }
    }
}
