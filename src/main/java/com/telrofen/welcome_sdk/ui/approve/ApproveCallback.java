/*
 * Implements PairMapper by merging two values through a stored Kotlin Function2. It delegates to a
 * combineResults helper in ApproveActivity when kind is 0 and in FaceMatchPresenter otherwise, and
 * returns the helper's result as is.
 */
package com.telrofen.welcome_sdk.ui.approve;

import functional.PairMapper;

import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchPresenter;

import kotlin.jvm.functions.Function2;

public final class ApproveCallback implements PairMapper {

    // 0 routes to ApproveActivity, anything else to FaceMatchPresenter
    public final int kind;
    public final Function2 pair;

    public ApproveCallback(Function2 pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final Object combine(Object first, Object second) {
        int kind = this.kind;
        Function2 pair = this.pair;
        switch (kind) {
            case 0:
                return ApproveActivity.combineResults(pair, first, second);
            default:
                return FaceMatchPresenter.combineResults(pair, first, second);
        }
    }

}
