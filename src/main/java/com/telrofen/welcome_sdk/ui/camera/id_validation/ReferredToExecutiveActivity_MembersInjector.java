/*
 * Sets the presenter field of a ReferredToExecutiveActivity from a Provider under Dagger's
 * MembersInjector contract. injectMembers(Object) casts and delegates to the typed overload. That
 * overload fetches a ReferredToExecutivePresenter and hands it to the static injectMPresenter,
 * which does the assignment. Two static counters are shared across instances and updated on every
 * call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ReferredToExecutiveActivity_MembersInjector implements MembersInjector
{
    // Rolling counters; the parity of each step decides which branch runs.
    private static int sequenceA = 1;
    /**
     * From sequenceA 1 and sequenceB 0, a first injectMembers(Object) sets sequenceB to 70. The
     * typed overload gets 70 + 27 = 97, odd, and injects through its second branch, leaving
     * sequenceA at 97.
     */
    private static int sequenceB;
    /**
     * Consulted once per injection, never at construction.
     */
    private final Provider mPresenterProvider;

    public final void injectMembers(Object target)
    {
        sequenceB = (sequenceA + 69) % 128;
        // A target of another type throws ClassCastException before the Provider is asked for
        // anything.
        this.injectMembers((ReferredToExecutiveActivity)target);
        sequenceB = (sequenceA + 119) % 128;
    }

    public final void injectMembers(ReferredToExecutiveActivity activity)
    {
        int step = sequenceB + 27;
        sequenceA = step % 128;
        if(step % 2 == 0) {
            injectMPresenter(activity, (ReferredToExecutivePresenter)this.mPresenterProvider.get());
            step = 79 / 0;
        } else {
            injectMPresenter(activity, (ReferredToExecutivePresenter)this.mPresenterProvider.get());
        }
    }

    public ReferredToExecutiveActivity_MembersInjector(Provider mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector create(Provider presenterProvider)
    {
        // Only wraps the Provider; no presenter is requested until injection.
        ReferredToExecutiveActivity_MembersInjector injector = new ReferredToExecutiveActivity_MembersInjector(presenterProvider);
        int step = sequenceA + 95;
        sequenceB = step % 128;
        if(step % 2 != 0) {
            throw null;
        } else {
            return injector;
        }
    }

    public static void injectMPresenter(ReferredToExecutiveActivity activity, ReferredToExecutivePresenter presenter)
    {
        int step = sequenceA;
        sequenceB = (step + 125) % 128;
        // A null activity throws NullPointerException on this write; the presenter itself is
        // stored without checks.
        activity.presenter = presenter;
        step += 7;
        sequenceB = step % 128;
        if(step % 2 != 0) {
            int unused = 91 / 0;
        }
    }
}
