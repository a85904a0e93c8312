/*
 * Fills the presenter field of UserConsentActivity during Dagger member injection. The generic
 * injectMembers casts its argument and delegates to the typed overload. That overload pulls a
 * UserConsentPresenter from the provider and hands it to the static injectPresenter, which assigns
 * the field. The static counters are shared by all instances and are rewritten on every call.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

public final class UserConsentActivity_MembersInjector implements dagger.MembersInjector {
    // Counters driving the opaque predicates inserted by the obfuscator
    private static int seed = 1;
    private static int nextSeed;
    /**
     * Queried once per injectMembers call. Whether it yields a new or a shared presenter depends
     * on how the presenter is bound.
     */
    private final javax.inject.Provider presenterProvider;

    public UserConsentActivity_MembersInjector(javax.inject.Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider presenterProvider) {
        UserConsentActivity_MembersInjector injector = new UserConsentActivity_MembersInjector(presenterProvider);
        nextSeed = (seed + 95) % 128;
        return injector;
    }

    /**
     * Writes the activity's presenter field directly, so that field must stay visible within this
     * package.
     */
    public static void injectPresenter(UserConsentActivity activity, UserConsentPresenter presenter) {
        int i = nextSeed;
        int next = i + 69;
        seed = next % 128;
        if (next % 2 == 0) {
            activity.presenter = presenter;
            throw null;
        }
        activity.presenter = presenter;
        i += 31;
        seed = i % 128;
        if (i % 2 == 0) {
            int trap = 34 / 0;
        }
    }

    public final void injectMembers(Object instance) {
        int i = seed + 59;
        nextSeed = i % 128;
        int parity = i % 2;
        // An argument that is not a UserConsentActivity fails here with a ClassCastException.
        injectMembers((UserConsentActivity) instance);
        if (parity != 0) {
            throw null;
        }
        seed = (nextSeed + 65) % 128;
    }

    public final void injectMembers(UserConsentActivity instance) {
        int i = seed + 69;
        nextSeed = i % 128;
        if (i % 2 != 0) {
            injectPresenter(instance, (UserConsentPresenter) presenterProvider.get());
            throw null;
        }
        injectPresenter(instance, (UserConsentPresenter) presenterProvider.get());
    }
}
