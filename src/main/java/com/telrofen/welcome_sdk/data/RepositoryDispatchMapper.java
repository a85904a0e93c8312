/*
 * Turns one repository and an integer kind into an RxJava Function that routes each incoming item
 * to one of twelve static IncodeWelcomeRepository helpers. Only the repository is captured, so the
 * helper receives nothing beyond it and the item. The helper's return value becomes the mapped
 * result. Which helper runs is fixed at construction, so one instance serves one stream shape.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.IdProcessResult;

public final class RepositoryDispatchMapper implements Function {
    // Selects which repository call apply() forwards to.
    public final int kind;
    public final IncodeWelcomeRepository repository;

    /**
     * No check is done on kind here; an out-of-range value is only noticed in apply(), where it
     * takes the ResponseSuccess branch.
     */
    public RepositoryDispatchMapper(IncodeWelcomeRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object item) {
        // Kinds 0 to 7 expect a ResponseOnboardingStart, 8 a Pair, 9 a
        // ResponseApproveCustomer and 10 an IdProcessResult. Every other value, including
        // negatives, falls through to the ResponseSuccess call, so a mismatched kind shows up as a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.dispatchSpoofCheck(this.repository, (ResponseOnboardingStart) item);
            case 1:
                return IncodeWelcomeRepository.dispatchRecognitionCheck(this.repository, (ResponseOnboardingStart) item);
            case 2:
                return IncodeWelcomeRepository.dispatchLoadStart(this.repository, (ResponseOnboardingStart) item);
            case 3:
                return IncodeWelcomeRepository.dispatchProcessAntifraud(this.repository, (ResponseOnboardingStart) item);
            case 4:
                return IncodeWelcomeRepository.dispatchStartValues(this.repository, (ResponseOnboardingStart) item);
            case 5:
                return IncodeWelcomeRepository.dispatchStartFlow(this.repository, (ResponseOnboardingStart) item);
            case 6:
                return IncodeWelcomeRepository.accessFinishOnboardingAfterStart(this.repository, (ResponseOnboardingStart) item);
            case 7:
                return IncodeWelcomeRepository.dispatchApiStart(this.repository, (ResponseOnboardingStart) item);
            // Pair is androidx.core.util.Pair used as a raw type, so its element types are not
            // checked at this point.
            case 8:
                return IncodeWelcomeRepository.accessHandleProcessResult(this.repository, (Pair) item);
            case 9:
                return IncodeWelcomeRepository.accessContinueAfterApprove(this.repository, (ResponseApproveCustomer) item);
            // Kind 10 takes an IdProcessResult from the results package rather than a remote
            // response bean.
            case 10:
                return IncodeWelcomeRepository.accessProcessIdResult(this.repository, (IdProcessResult) item);
            default:
                return IncodeWelcomeRepository.accessOnSuccess(this.repository, (ResponseSuccess) item);
        }
    }
}
