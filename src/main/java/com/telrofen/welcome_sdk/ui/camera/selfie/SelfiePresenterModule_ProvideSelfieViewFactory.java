/*
 * Dagger Provider that yields the SelfieContract.View supplied by a SelfiePresenterModule. get
 * calls getView, which calls the static provideSelfieView; that method asks the module for the
 * view and rejects a null result before returning it. The module is the only per-instance state.
 * index and offset are static, so every instance of this class shares them.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import javax.inject.Provider;
import dagger.internal.Preconditions;

// The static counters only feed parity checks; some of those branches throw.
public final class SelfiePresenterModule_ProvideSelfieViewFactory implements Provider {
    private static int index = 1;
    private static int offset = 0;
    private final SelfiePresenterModule module;

    @Override
    public final Object get() {
        // Each counter update takes a non-negative sum modulo 128, so index and offset always stay
        // within 0 to 127.
        index = (offset + 45) % 128;
        SelfieContract.View view = getView();
        index = (offset + 3) % 128;
        return view;
    }

    public final SelfieContract.View getView() {
        int i = offset;
        int i2 = i + 11;
        index = i2 % 128;
        int i4 = i2 % 2;
        SelfieContract.View provideSelfieView = provideSelfieView(this.module);
        if (i4 == 0) {
            int i5 = 72 / 0;
        }
        return provideSelfieView;
    }

    public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule selfiePresenterModule) {
        this.module = selfiePresenterModule;
    }

    /**
     * Static factory that wraps the given module exactly as the constructor does.
     */
    public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule selfiePresenterModule) {
        SelfiePresenterModule_ProvideSelfieViewFactory selfiePresenterModule_ProvideSelfieViewFactory = new SelfiePresenterModule_ProvideSelfieViewFactory(selfiePresenterModule);
        int i = offset + 9;
        index = i % 128;
        if (i % 2 != 0) {
            return selfiePresenterModule_ProvideSelfieViewFactory;
        }
        Object obj = null;
        obj.hashCode();
        return selfiePresenterModule_ProvideSelfieViewFactory;
    }

    public static SelfieContract.View provideSelfieView(SelfiePresenterModule selfiePresenterModule) {
        int i = index;
        int i2 = i + 119;
        offset = i2 % 128;
        int i3 = i2 % 2;
        // The module's own method builds the view. Nothing is cached here, so each get returns
        // whatever the module returns on that call.
        SelfieContract.View provideSelfieView = selfiePresenterModule.provideSelfieView();
        // Dagger's check throws NullPointerException when the module returns null, so this method
        // never returns a null view.
        Preconditions.checkNotNullFromProvides(provideSelfieView);
        if (i3 != 0) {
            throw null;
        }
        index = (offset + 99) % 128;
        return provideSelfieView;
    }
}
