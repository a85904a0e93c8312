/*
 * Provides the UserConsentContract.View by asking a UserConsentPresenterModule for it. get() goes
 * through getView to the static provideUserConsentView, which calls the module and checks the
 * result is not null before returning it. create and the constructor only store the module.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements javax.inject.Provider {
    // Counters driving the opaque predicates inserted by the obfuscator
    private static int seed = 1;
    private static int nextSeed;
    /**
     * The view is not cached here. Each get() asks this module again.
     */
    private final UserConsentPresenterModule module;

    public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule module) {
        UserConsentPresenterModule_ProvideUserConsentViewFactory factory = new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
        seed = (nextSeed + 107) % 128;
        return factory;
    }

    public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule instance) {
        int i = nextSeed + 51;
        seed = i % 128;
        int parity = i % 2;
        UserConsentContract.View view = instance.provideUserConsentView();
        // A null view from the module raises a NullPointerException here, so the presenter never
        // receives a null view.
        dagger.internal.Preconditions.checkNotNullFromProvides(view);
        if (parity == 0) {
            throw null;
        }
        return view;
    }

    public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        nextSeed = (seed + 117) % 128;
        UserConsentContract.View view = getView();
        int i = nextSeed + 11;
        seed = i % 128;
        if (i % 2 == 0) {
            int trap = 16 / 0;
        }
        return view;
    }

    public final UserConsentContract.View getView() {
        int i = nextSeed + 65;
        seed = i % 128;
        int parity = i % 2;
        UserConsentContract.View view = provideUserConsentView(module);
        if (parity == 0) {
            int trap = 67 / 0;
        }
        return view;
    }
}
