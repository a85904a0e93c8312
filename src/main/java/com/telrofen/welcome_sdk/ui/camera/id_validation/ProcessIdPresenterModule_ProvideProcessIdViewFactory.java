/*
 * Supplies, as a javax.inject Provider, the ProcessIdContract.View that a ProcessIdPresenterModule
 * provides. get goes through createView to the static provideProcessIdView, which calls the module
 * and rejects a null result through Dagger's Preconditions. The module is held per factory. The
 * two static counters are shared by every factory of this class and advanced on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory implements Provider
{
    // Rolling counters; the parity of each step decides which branch runs.
    private static int sequenceA = 0;
    private static int sequenceB;
    /**
     * Each get asks the module again, so any reuse of a view is decided by the module.
     */
    private final ProcessIdPresenterModule module;

    @Override
    public final Object get()
    {
        int step = sequenceB + 117;
        sequenceA = step % 128;
        step %= 2;
        ProcessIdContract.View view = this.createView();
        if(step != 0) {
            int unused = 69 / 0;
        }

        return view;
    }

    public final ProcessIdContract.View createView()
    {
        int step = sequenceB + 31;
        sequenceA = step % 128;
        step %= 2;
        ProcessIdContract.View view = provideProcessIdView(this.module);
        if(step != 0) {
            step = 56 / 0;
        }

        step = sequenceB + 71;
        sequenceA = step % 128;
        if(step % 2 != 0) {
            step = 41 / 0;
        }

        return view;
    }

    static {
        // With sequenceA 0 and sequenceB 1, a first get computes 1 + 117 = 118, even. createView
        // computes 1 + 31 = 32, and after the provide call 27 + 71 = 98, both even, so the view is
        // returned.
        sequenceB = 1;
    }

    public ProcessIdPresenterModule_ProvideProcessIdViewFactory(ProcessIdPresenterModule module)
    {
        this.module = module;
    }

    public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(ProcessIdPresenterModule module)
    {
        // Only wraps the module; nothing is provided until get is called.
        ProcessIdPresenterModule_ProvideProcessIdViewFactory factory = new ProcessIdPresenterModule_ProvideProcessIdViewFactory(module);
        int step = sequenceA + 43;
        sequenceB = step % 128;
        if(step % 2 == 0) {
            throw null;
        } else {
            return factory;
        }
    }

    public static ProcessIdContract.View provideProcessIdView(ProcessIdPresenterModule module)
    {
        sequenceB = (sequenceA + 79) % 128;
        ProcessIdContract.View view = module.provideProcessIdView();
        // A module returning null throws NullPointerException here instead of handing a null view
        // to a presenter.
        Preconditions.checkNotNullFromProvides(view);
        sequenceB = (sequenceA + 123) % 128;
        return view;
    }
}
