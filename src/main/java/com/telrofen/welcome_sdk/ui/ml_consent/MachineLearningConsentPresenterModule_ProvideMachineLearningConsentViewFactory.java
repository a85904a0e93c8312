/*
 * Supplies the consent screen's View by delegating to a MachineLearningConsentPresenterModule.
 * get() calls createView, which passes the stored module to the static
 * provideMachineLearningConsentView. That method asks the module for its view and rejects a null
 * result through Preconditions.checkNotNullFromProvides. create is a static factory that builds
 * the provider around one module instance. Static counters shared by all instances are stepped mod
 * 128 as the calls run.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Provider {
    // Counters driving the parity checks below.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * The module is held for the life of this provider. Each get() asks it for a view again, so
     * any reuse of a view depends on the module, not on this class.
     */
    private final MachineLearningConsentPresenterModule module;

    public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
        this.module = machineLearningConsentPresenterModule;
    }

    public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
        MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory = new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(machineLearningConsentPresenterModule);
        int i = flowCounter;
        int i2 = i + 95;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 1 / 0;
        }
        return machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory;
    }

    /**
     * Static, so a view can be obtained from a module without building a factory instance.
     */
    public static MachineLearningConsentContract.View provideMachineLearningConsentView(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
        int i = flowCounter;
        int i2 = i + 69;
        flowState = i2 % 128;
        boolean z = i2 % 2 != 0;
        MachineLearningConsentContract.View provideMachineLearningConsentView = machineLearningConsentPresenterModule.provideMachineLearningConsentView();
        // Throws if the module returned null, so callers of this method never receive a null view.
        Preconditions.checkNotNullFromProvides(provideMachineLearningConsentView);
        if (!z) {
            return provideMachineLearningConsentView;
        }
        throw null;
    }

    /**
     * Returns the view as Object to satisfy the raw Provider interface. Consumers such as the
     * presenter factory cast it back to MachineLearningConsentContract.View.
     */
    @Override
    public final Object get() {
        flowState = (flowCounter + 19) % 128;
        MachineLearningConsentContract.View createView = createView();
        int i = flowState + 107;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 62 / 0;
        }
        return createView;
    }

    public final MachineLearningConsentContract.View createView() {
        int i = flowCounter + 27;
        flowState = i % 128;
        boolean z = i % 2 != 0;
        MachineLearningConsentContract.View provideMachineLearningConsentView = provideMachineLearningConsentView(this.module);
        if (z) {
            int i2 = 95 / 0;
        }
        flowState = (flowCounter + 43) % 128;
        return provideMachineLearningConsentView;
    }
}
