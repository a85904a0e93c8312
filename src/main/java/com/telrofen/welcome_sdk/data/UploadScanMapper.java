/*
 * Carries a repository and one UploadIdScanRequest into an RxJava Function that passes both, with
 * the item, to an upload helper chosen by kind.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;

public final class UploadScanMapper implements Function {
    // Selects which repository call apply() forwards to.
    public final int kind;
    public final UploadIdScanRequest request;
    public final IncodeWelcomeRepository repository;

    public UploadScanMapper(IncodeWelcomeRepository repository, UploadIdScanRequest request, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object apply(Object item) {
        // Kind 0 expects the item to be a String and every other kind a ResponseOnboardingStart;
        // the same request object is sent either way.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.accessUploadIdScan(this.repository, this.request, (String) item);
            default:
                return IncodeWelcomeRepository.dispatchUploadIdScan(this.repository, this.request, (ResponseOnboardingStart) item);
        }
    }
}
