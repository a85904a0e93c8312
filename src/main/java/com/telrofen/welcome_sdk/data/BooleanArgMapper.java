/*
 * Adapts a repository and one captured boolean into an RxJava Function. Each apply() call casts
 * the incoming item to the response type its kind expects. It then passes the repository, the flag
 * and the item to a single static IncodeWelcomeRepository helper and returns whatever that helper
 * returns.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public final class BooleanArgMapper implements Function {
    // Selects which repository call apply() forwards to.
    public final int kind;
    public final boolean flag;
    public final IncodeWelcomeRepository repository;

    public BooleanArgMapper(IncodeWelcomeRepository repository, boolean flag, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object item) {
        // Kinds 0 and 2 take a ResponseOnboardingStart, 1 a ResponseSuccess and 3 a
        // ResponseFinished. Every other kind, including negatives, reaches the ResponseOCRData
        // call, so a kind of 7 fed a ResponseSuccess fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.dispatchBoolStart(this.repository, this.flag, (ResponseOnboardingStart) item);
            case 1:
                return IncodeWelcomeRepository.accessContinueAfterSuccessFlag(this.repository, this.flag, (ResponseSuccess) item);
            case 2:
                return IncodeWelcomeRepository.dispatchBooleanStart(this.repository, this.flag, (ResponseOnboardingStart) item);
            case 3:
                return IncodeWelcomeRepository.accessContinueAfterFinished(this.repository, this.flag, (ResponseFinished) item);
            default:
                return IncodeWelcomeRepository.accessProcessOcrData(this.repository, this.flag, (ResponseOCRData) item);
        }
    }
}
