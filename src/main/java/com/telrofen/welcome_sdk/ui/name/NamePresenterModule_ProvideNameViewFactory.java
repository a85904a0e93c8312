/*
 * Supplies the name screen's View by asking a NamePresenterModule for it. get() calls createView,
 * which calls the static provideNameView with the stored module. provideNameView rejects a null
 * view through Preconditions.checkNotNullFromProvides. create wraps one module in a new provider.
 * Static counters shared by all instances are advanced mod 128 as calls pass through.
 */
package com.telrofen.welcome_sdk.ui.name;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NamePresenterModule_ProvideNameViewFactory implements Provider {
    // Counters driving the parity checks below.
    private static int flowCounter = 1;
    private static int flowState = 0;
    private final NamePresenterModule module;

    public NamePresenterModule_ProvideNameViewFactory(NamePresenterModule namePresenterModule) {
        this.module = namePresenterModule;
    }

    public static NamePresenterModule_ProvideNameViewFactory create(NamePresenterModule namePresenterModule) {
        NamePresenterModule_ProvideNameViewFactory namePresenterModule_ProvideNameViewFactory = new NamePresenterModule_ProvideNameViewFactory(namePresenterModule);
        flowState = (flowCounter + 23) % 128;
        return namePresenterModule_ProvideNameViewFactory;
    }

    /**
     * Static, so it can be used without a factory instance. Each call asks the module again.
     */
    public static NameContract.View provideNameView(NamePresenterModule namePresenterModule) {
        flowState = (flowCounter + 97) % 128;
        NameContract.View provideNameView = namePresenterModule.provideNameView();
        // A null from the module raises an exception here, so a returned view is never null.
        Preconditions.checkNotNullFromProvides(provideNameView);
        int i = flowState + 125;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 63 / 0;
        }
        return provideNameView;
    }

    /**
     * Raw Provider method; the View comes back as Object and is cast by the consumer, as
     * NamePresenter_Factory does.
     */
    @Override
    public final Object get() {
        int i = flowState + 19;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            createView();
            throw null;
        }
        return createView();
    }

    public final NameContract.View createView() {
        int i = flowCounter + 123;
        flowState = i % 128;
        boolean z = i % 2 != 0;
        NameContract.View provideNameView = provideNameView(this.module);
        if (z) {
            int i2 = 97 / 0;
        }
        int i3 = flowCounter + 101;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 23 / 0;
        }
        return provideNameView;
    }
}
