/*
 * Serves two separate roles through shared fields. With the first constructor it is an RxJava
 * Consumer that forwards timer ticks and errors to GeneratingCurpFragment. With the second it is a
 * Sentry ScopeCallback that updates the scope's current session, with mode 2 marking that role.
 * The fields are typed Object or Serializable so that both roles can store their values in them.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import io.sentry.DateUtils;
import io.sentry.IScope;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.ScopeCallback;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class GeneratingCurpCallback implements io.reactivex.functions.Consumer, ScopeCallback {

    // 0: timer tick, 2: session update, anything else: timer error
    public final int mode;
    public final Object fragment;
    public final Serializable curp;
    public final boolean isGuide;
    public final Object additionalParams;

    public GeneratingCurpCallback(GeneratingCurpFragment fragment, String curp, boolean isGuide, Map additionalParams, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.curp = curp;
        this.isGuide = isGuide;
        this.additionalParams = additionalParams;
    }

    /**
     * Reuses the fields for the session role: fragment holds the new state, isGuide the add-errors
     * flag, curp the reference that receives the updated session, and additionalParams the options
     * used for logging.
     */
    public GeneratingCurpCallback(Session.State status, boolean addErrorsCount, AtomicReference sessionReference, SentryOptions options) {
        mode = 2;
        fragment = status;
        isGuide = addErrorsCount;
        curp = sessionReference;
        additionalParams = options;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0:
                GeneratingCurpFragment.onTimerTick((GeneratingCurpFragment) fragment, (String) curp, isGuide, (Map) additionalParams, (Long) o);
                return;
            default:
                GeneratingCurpFragment.onTimerError((GeneratingCurpFragment) fragment, (String) curp, isGuide, (Map) additionalParams, (Throwable) o);
                return;
        }
    }

    @Override
    public void run(IScope scope) {
        Session session = scope.getSession();
        if (session != null) {
            if (session.update((Session.State) fragment, null, isGuide, null)) {
                // A crashed session is ended with the current time and cleared from the scope, but
                // it is still stored in the reference so the caller sees its final state.
                if (session.getStatus() == Session.State.Crashed) {
                    session.end(DateUtils.getCurrentDateTime());
                    scope.clearSession();
                }
                ((AtomicReference) curp).set(session);
            }
        } else {
            ((SentryOptions) additionalParams).getLogger().log(SentryLevel.INFO, "Session is null on updateSession");
        }
    }
}
