/*
 * Lets one Function class serve two repository helpers that take the same string and boolean, with
 * the chosen constructor deciding which one apply() uses.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class StartFlagMapper implements Function {
    // Set by the chosen constructor; selects which repository call apply() forwards to.
    public final int kind;
    public final boolean flag;
    public final String text;
    public final IncodeWelcomeRepository repository;

    /**
     * The (String, boolean) parameter order selects kind 0, which is dispatchFlagRequest; Java
     * overload resolution picks this constructor by argument types alone.
     */
    public StartFlagMapper(IncodeWelcomeRepository repository, String text, boolean flag) {
        this.kind = 0;
        this.repository = repository;
        this.text = text;
        this.flag = flag;
    }

    /**
     * The reversed (boolean, String) order selects kind 1, which is buildObservable. Swapping the
     * two arguments at a call site therefore changes which helper runs without any compile error.
     */
    public StartFlagMapper(IncodeWelcomeRepository repository, boolean flag, String text) {
        this.kind = 1;
        this.repository = repository;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object apply(Object item) {
        switch (this.kind) {
            case 0:
                // Both helpers get the item first, then text and flag, whichever constructor was
                // used.
                return IncodeWelcomeRepository.dispatchFlagRequest(this.repository, (ResponseOnboardingStart) item, this.text, this.flag);
            default:
                return IncodeWelcomeRepository.buildObservable(this.repository, (ResponseOnboardingStart) item, this.text, this.flag);
        }
    }
}
