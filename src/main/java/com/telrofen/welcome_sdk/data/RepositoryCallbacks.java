/*
 * Bundles three RxJava callback roles over one repository. accept() stores or applies a response
 * as a side effect, apply() merges an approve-customer response with OCR data, and test() filters
 * finished responses. The kind given at construction steers accept() and test(), while apply()
 * ignores it. Each method casts its items, so the element types of the stream it is attached to
 * must match what the kind expects.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class RepositoryCallbacks implements Consumer, BiFunction, Predicate {
    // Selects which repository call accept() and test() forward to.
    public final int kind;
    public final IncodeWelcomeRepository repository;

    public RepositoryCallbacks(IncodeWelcomeRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public void accept(Object item) {
        // Kinds 0, 2 and 3 all save a ResponseOnboardingStart and kind 1 applies ResponseOCRData.
        // Every other value, for example 4, 5, 6 or -1, casts the item to ResponseApproveCustomer.
        int kind = this.kind;
        if (kind == 0) {
            IncodeWelcomeRepository.accessSaveStartResponse(this.repository, (ResponseOnboardingStart) item);
        } else if (kind == 1) {
            IncodeWelcomeRepository.accessApplyOcrData(this.repository, (ResponseOCRData) item);
        } else if (kind == 2) {
            IncodeWelcomeRepository.accessSaveStartResponse(this.repository, (ResponseOnboardingStart) item);
        } else if (kind != 3) {
            IncodeWelcomeRepository.accessSaveApproveCustomer(this.repository, (ResponseApproveCustomer) item);
        } else {
            IncodeWelcomeRepository.accessSaveStartResponse(this.repository, (ResponseOnboardingStart) item);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        // Argument order matters: the first is cast to ResponseApproveCustomer and the second to
        // ResponseOCRData, so swapped sources fail with ClassCastException.
        return IncodeWelcomeRepository.accessMergeApproveCustomer(this.repository, (ResponseApproveCustomer) first, (ResponseOCRData) second);
    }

    @Override
    public boolean test(Object item) {
        // Only kind 6 uses dispatchFinishedCheck; every other kind, including 0 to 5, uses
        // accessIsFinished, and both casts expect a ResponseFinished.
        return this.kind != 6 ? IncodeWelcomeRepository.accessIsFinished(this.repository, (ResponseFinished) item) : IncodeWelcomeRepository.dispatchFinishedCheck(this.repository, (ResponseFinished) item);
    }
}
