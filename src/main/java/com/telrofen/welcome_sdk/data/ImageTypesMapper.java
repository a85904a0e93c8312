/*
 * Captures a repository and an ImageType array for use as an RxJava Function, forwarding both plus
 * the cast item to one of two static repository helpers chosen by kind.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class ImageTypesMapper implements Function {
    public final IncodeWelcomeRepository repository;
    public final ImageType[] imageTypes;
    // Selects which repository call apply() forwards to.
    public final int kind;

    public ImageTypesMapper(IncodeWelcomeRepository repository, ImageType[] imageTypes, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.imageTypes = imageTypes;
    }

    @Override
    public final Object apply(Object item) {
        int kind = this.kind;
        // Kind 0 treats the item as a ResponseGetImages and any other kind treats it as a
        // ResponseOnboardingStart, so the stream's element type must match the kind chosen at
        // construction.
        if (kind == 0) {
            return IncodeWelcomeRepository.accessFilterImages(this.repository, this.imageTypes, (ResponseGetImages) item);
        }
        return IncodeWelcomeRepository.bridgeUploadImageTypes(this.repository, this.imageTypes, (ResponseOnboardingStart) item);
    }
}
