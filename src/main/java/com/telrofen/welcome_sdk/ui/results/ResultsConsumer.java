/*
 * Feeds RxJava emissions into ResultsActivity. The kind picks which static callback gets the
 * value, cast to the type that callback expects, so one class stands in for both the success and
 * error consumers of several requests.
 */
package com.telrofen.welcome_sdk.ui.results;

import io.reactivex.functions.Consumer;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;

public final class ResultsConsumer implements Consumer {
    public final int kind;
    public final ResultsActivity activity;

    public ResultsConsumer(ResultsActivity resultsActivity, int i) {
        this.kind = i;
        this.activity = resultsActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The kind must match the stream's element type, because each case casts without checking
        // and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ResultsActivity.onImagesReceived(this.activity, (ResponseGetImages) obj);
                return;
            case 1:
                ResultsActivity.onEventReportSent(this.activity, (ResponseEventReport) obj);
                return;
            case 2:
                ResultsActivity.onResultsReceived(this.activity, (ResponseResults) obj);
                return;
            case 3:
                // Kind 3 takes a Throwable, so it fits the error slot of a subscribe call.
                ResultsActivity.onRequestFailed(this.activity, (Throwable) obj);
                return;
            default:
                ResultsActivity.onEventReportReceived(this.activity, (ResponseEventReport) obj);
                return;
        }
    }
}
