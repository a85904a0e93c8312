/*
 * Acts as a Dagger members injector that fills the presenter field of an IDTypeChooserActivity.
 * The constructor or the static create factory stores a presenter Provider. Each injectMembers
 * call asks that provider for an IDTypeChooserPresenter and passes it to injectMPresenter, which
 * assigns it to the activity's mPresenter field. Every method except the constructor updates the
 * two static counters modulo 128, and these counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class IDTypeChooserActivity_MembersInjector implements dagger.MembersInjector {

    // Counters only churned by the obfuscation; they hold no program state.
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * The provider is queried once per injectMembers call, so the activity gets whatever it yields
     * at that moment.
     */
    private final javax.inject.Provider mPresenterProvider;

    public static void injectMPresenter(IDTypeChooserActivity iDTypeChooserActivity, IDTypeChooserPresenter iDTypeChooserPresenter) {
        int i = counterA = (counterB + 11) % 128;
        iDTypeChooserActivity.mPresenter = iDTypeChooserPresenter;
        int i2 = i + 75;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 39 / 0;
        }
    }

    public IDTypeChooserActivity_MembersInjector(javax.inject.Provider provider) {
        this.mPresenterProvider = provider;
    }

    /**
     * The cast throws ClassCastException for any non-null argument that is not an
     * IDTypeChooserActivity.
     */
    public final void injectMembers(Object o) {
        counterB = (counterA + 121) % 128;
        injectMembers((IDTypeChooserActivity) o);
        int i = counterA + 79;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The presenter is resolved before the assignment, so if the provider throws, mPresenter stays
     * unchanged.
     */
    public final void injectMembers(IDTypeChooserActivity iDTypeChooserActivity) {
        int i = counterA + 41;
        counterB = i % 128;
        if (i % 2 == 0) {
            injectMPresenter(iDTypeChooserActivity, (IDTypeChooserPresenter) mPresenterProvider.get());
            int i3 = 82 / 0;
        } else {
            injectMPresenter(iDTypeChooserActivity, (IDTypeChooserPresenter) mPresenterProvider.get());
        }
        int i4 = counterB + 109;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each call builds a new injector bound to the given provider.
     */
    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        IDTypeChooserActivity_MembersInjector iDTypeChooserActivity_MembersInjector = new IDTypeChooserActivity_MembersInjector(provider);
        int i = counterB + 3;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i2 = 91 / 0;
        }
        return iDTypeChooserActivity_MembersInjector;
    }
}
