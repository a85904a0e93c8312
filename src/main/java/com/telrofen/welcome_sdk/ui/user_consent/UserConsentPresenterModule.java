/*
 * Holds the UserConsentContract.View passed at construction and returns that same instance from
 * provideUserConsentView. The view factory calls that method to satisfy the presenter's view
 * dependency.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

public class UserConsentPresenterModule {
    // Counters driving the opaque predicates inserted by the obfuscator
    private static int seed = 1;
    private static int nextSeed;

    private final UserConsentContract.View mView;

    public UserConsentPresenterModule(UserConsentContract.View view) {
        mView = view;
    }

    public UserConsentContract.View provideUserConsentView() {
        seed = (nextSeed + 71) % 128;
        return mView;
    }
}
