/*
 * Serves as an RxJava mapping function for ResultsActivity streams and returns whatever the static
 * mapper chosen by kind produces.
 */
package com.telrofen.welcome_sdk.ui.results;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;

public final class ResultsMapper implements Function {
    public final int kind;
    public final ResultsActivity activity;

    public ResultsMapper(ResultsActivity resultsActivity, int i) {
        this.kind = i;
        this.activity = resultsActivity;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ResultsActivity.mapEmission(this.activity, obj);
            // Kind 1 and every kind above 1 cast the input to ResponseEventReport, while kind 0
            // accepts any object.
            case 1:
                return ResultsActivity.mapEventReport(this.activity, (ResponseEventReport) obj);
            default:
                return ResultsActivity.mapOtherEventReport(this.activity, (ResponseEventReport) obj);
        }
    }
}
