/*
 * Lets one RxJava Consumer class act as both the tick handler and the error handler of a timer. It
 * forwards each emitted item, with the fragment, CURP, guide flag and extra parameters captured at
 * construction, to static methods of ValidatingCurpFragment.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import java.util.Map;

public final class CurpProgressCallback implements io.reactivex.functions.Consumer {

    // 0: timer tick, anything else: timer error
    public final int mode;
    public final ValidatingCurpFragment fragment;
    public final String curp;
    public final boolean isGuide;
    public final Map additionalParams;

    public CurpProgressCallback(ValidatingCurpFragment fragment, String curp, boolean isGuide, Map additionalParams, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.curp = curp;
        this.isGuide = isGuide;
        this.additionalParams = additionalParams;
    }

    @Override
    public final void accept(Object o) {
        // Mode 0 casts the item to Long and any other mode casts it to Throwable, so an instance
        // subscribed to the wrong stream throws ClassCastException.
        switch (mode) {
            case 0:
                ValidatingCurpFragment.onTimerTick(fragment, curp, isGuide, additionalParams, (Long) o);
                return;
            default:
                ValidatingCurpFragment.onTimerError(fragment, curp, isGuide, additionalParams, (Throwable) o);
                return;
        }
    }
}
