/*
 * Injects a ProcessIdPresenter into a ProcessIdActivity's presenter field under Dagger's
 * MembersInjector contract. create wraps a presenter Provider. injectMembers asks that Provider
 * for an instance on each call and passes it to the static injectMPresenter, which writes the
 * field. Two static counters are shared by all injectors of this class and updated on every call,
 * so the branch a call takes depends on earlier calls.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProcessIdActivity_MembersInjector implements MembersInjector
{
    // Rolling counters; the parity of each step decides which branch runs.
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Queried once per injection, so whether activities share a presenter depends on how this
     * Provider is scoped.
     */
    private final Provider mPresenterProvider;

    public final void injectMembers(Object target)
    {
        int step = sequenceA + 19;
        sequenceB = step % 128;
        step %= 2;
        // A target that is not a ProcessIdActivity throws ClassCastException before any injection.
        this.injectMembers((ProcessIdActivity)target);
        if(step == 0) {
            throw null;
        }
    }

    public final void injectMembers(ProcessIdActivity activity)
    {
        int step = sequenceB + 93;
        sequenceA = step % 128;
        if(step % 2 != 0) {
            injectMPresenter(activity, (ProcessIdPresenter)this.mPresenterProvider.get());
            throw null;
        } else {
            injectMPresenter(activity, (ProcessIdPresenter)this.mPresenterProvider.get());
        }
    }

    static {
        // With these seeds, a first injectMembers(Object) gets 0 + 19 = 19, odd. The typed
        // overload then gets 19 + 93 = 112, even, and injectMPresenter gets 11 + 51 = 62, even, so
        // the call returns normally.
        sequenceA = 0;
        sequenceB = 1;
    }

    public ProcessIdActivity_MembersInjector(Provider mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector create(Provider presenterProvider)
    {
        ProcessIdActivity_MembersInjector injector = new ProcessIdActivity_MembersInjector(presenterProvider);
        sequenceB = (sequenceA + 107) % 128;
        return injector;
    }

    public static void injectMPresenter(ProcessIdActivity activity, ProcessIdPresenter presenter)
    {
        sequenceB = (sequenceA + 27) % 128;
        int step = sequenceB;
        // This write is the whole injection; the counter updates around it never touch the
        // activity, and a null activity throws NullPointerException here.
        activity.presenter = presenter;
        step += 51;
        sequenceA = step % 128;
        if(step % 2 != 0) {
            throw null;
        }
    }
}
