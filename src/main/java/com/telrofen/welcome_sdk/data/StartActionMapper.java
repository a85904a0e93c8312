/*
 * Captures two untyped arguments with a repository and, as an RxJava Function, passes them with a
 * ResponseOnboardingStart to one of four repository helpers. The kind decides both the helper and
 * the types that first and second are cast to.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class StartActionMapper implements Function {
    // Selects which repository call apply() forwards to, and so how first and second are cast.
    public final int kind;
    public final Object first;
    public final Object second;
    public final IncodeWelcomeRepository repository;

    public StartActionMapper(IncodeWelcomeRepository repository, Object first, Object second, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object item) {
        // first is a String in kinds 0, 2 and the default, and a File in kind 1. second is a
        // String, an UploadProgressListener, an OtpCommunicationChannel or a Function0 for kinds
        // 0, 1, 2 and any other value. A wrongly typed argument is accepted at construction and
        // only throws ClassCastException when apply() runs.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.accessSendPairAfterStart(this.repository, (String) this.first, (String) this.second, (ResponseOnboardingStart) item);
            case 1:
                return IncodeWelcomeRepository.accessUploadFileAfterStart(this.repository, (File) this.first, (UploadProgressRequestBody.UploadProgressListener) this.second, (ResponseOnboardingStart) item);
            case 2:
                return IncodeWelcomeRepository.accessSendOtpAfterStart(this.repository, (String) this.first, (OtpCommunicationChannel) this.second, (ResponseOnboardingStart) item);
            default:
                return IncodeWelcomeRepository.createApiRequest(this.repository, (String) this.first, (Function0) this.second, (ResponseOnboardingStart) item);
        }
    }
}
