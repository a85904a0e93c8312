/*
 * Supplies the referred-to-executive view by asking the stored module for it and rejecting a null
 * result. get() forwards to getView(), which hands the module to the static
 * provideReferredToExecutiveView; create() builds a factory around a module. Each method except
 * the constructor also rewrites the static counters rotation and lastRotation, which all instances
 * share and which stay in 0..127 through modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory
 */
public final class ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory implements Provider {
    // Call counters; their parity decides whether a call fails on purpose.
    private static int rotation = 1;
    /**
     * Starts at 0 and holds the intermediate counter value between steps.
     */
    private static int lastRotation;
    /**
     * Set once in the constructor; every call to get() asks this same module for a view.
     */
    private final ReferredToExecutivePresenterModule module;

    @Override
    public final Object get() {
        // With rotation at its starting value 1, lastRotation becomes (1 + 77) % 128 = 78.
        lastRotation = (rotation + 77) % 128;
        ReferredToExecutiveContract.View view = getView();
        rotation = (lastRotation + 37) % 128;
        return view;
    }

    public final ReferredToExecutiveContract.View getView() {
        // If rotation is 1, r2 is 52, so lastRotation becomes 52 and r3 is 0.
        int r2 = rotation + 51;
        lastRotation = r2 % 128;
        int r3 = r2 % 2;
        ReferredToExecutiveContract.View view = provideReferredToExecutiveView(this.module);
        if (r3 != 0) {
            int i = 17 / 0;
        }
        rotation = (lastRotation + 61) % 128;
        return view;
    }

    public ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
        this.module = referredToExecutivePresenterModule;
    }

    public static ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory create(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
        ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory referredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory = new ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(referredToExecutivePresenterModule);
        int r0 = rotation + 95;
        lastRotation = r0 % 128;
        if (r0 % 2 != 0) {
            throw null;
        }
        return referredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory;
    }

    public static ReferredToExecutiveContract.View provideReferredToExecutiveView(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
        lastRotation = (rotation + 111) % 128;
        // The module decides whether this is a new or a reused view.
        ReferredToExecutiveContract.View provideReferredToExecutiveView = referredToExecutivePresenterModule.provideReferredToExecutiveView();
        // Dagger's checkNotNull throws if the module returned null, so callers never receive a
        // null view.
        Preconditions.checkNotNull(provideReferredToExecutiveView);
        rotation = (lastRotation + 55) % 128;
        return provideReferredToExecutiveView;
    }
}
