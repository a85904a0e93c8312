/*
 * Holds the view passed at construction and returns it from its provider method, stepping two
 * static counters on each call; the counters never change which view is returned.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

public class BaseSignatureFormPresenterModule {

    // Rolling counters, updated on every call.
    private static int seed = 1;
    private static int round;
    private final BaseSignatureFormContract.View mView;

    public BaseSignatureFormPresenterModule(BaseSignatureFormContract.View view) {
        mView = view;
    }

    public BaseSignatureFormContract.View provideSignatureFormView() {
        // Example: seed 1 gives round (1+7)%128 = 8, then seed becomes (8+75)%128 = 83.
        int i = round = (seed + 7) % 128;
        BaseSignatureFormContract.View view = mView;
        seed = (i + 75) % 128;
        return view;
    }
}
