/*
 * Forwards the result of an add-CURP request to ValidatingCurpFragment, along with the fragment,
 * CURP and guide flag captured at construction. The same Consumer class serves as the success
 * handler (mode 0, item cast to ResponseAddCurp) or as the error handler (any other mode, item
 * cast to Throwable).
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;

public final class CurpResponseCallback implements io.reactivex.functions.Consumer {

    // 0: response, anything else: error
    public final int mode;
    public final ValidatingCurpFragment fragment;
    public final String curp;
    public final boolean isGuide;

    public CurpResponseCallback(ValidatingCurpFragment fragment, String curp, boolean isGuide, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.curp = curp;
        this.isGuide = isGuide;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ValidatingCurpFragment.onAddCurpSuccess(fragment, curp, isGuide, (ResponseAddCurp) o);
                return;
            default:
                ValidatingCurpFragment.onAddCurpError(fragment, curp, isGuide, (Throwable) o);
                return;
        }
    }
}
