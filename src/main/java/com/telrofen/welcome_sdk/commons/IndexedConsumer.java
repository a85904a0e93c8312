/*
 * Adapts a single object to three callback interfaces and forwards each call to a static helper
 * elsewhere. The accept path picks its helper from the index given at construction and passes the
 * target as a Function1. The test method goes to one helper whatever the index. The onSubscribe
 * method treats the target as a SardineRiskSdkWrapper. One instance therefore serves one role, and
 * its target must match the cast that role performs.
 */
package com.telrofen.welcome_sdk.commons;

import functional.SingleConsumer;
import functional.Predicate;

import kotlin.jvm.functions.Function1;

import reactive.Flow2;
import reactive.Subscriber;

// Routes consumer, predicate and subscribe calls to their helpers, chosen by index.
public final class IndexedConsumer implements SingleConsumer, Predicate, Subscriber {
    /**
     * Selects the helper in accept only; test and onSubscribe ignore it.
     */
    public final int index;
    public final Object target;

    @Override
    public void accept(Object obj) {
        int i = this.index;
        // The cast runs before the switch, so a target that is not a Function1 fails with
        // ClassCastException whatever the index.
        Function1 function1 = (Function1) this.target;
        // Index 3 has no case of its own, so it falls to the default upload-result helper, as do
        // every value above 10 and every negative value.
        switch (i) {
            case 0:
                SardineRiskSdkWrapper$downloadConfigAndInitIfAvailable$1.acceptConfig(function1, obj);
                return;
            case 1:
                SardineRiskSdkWrapper$downloadConfigAndInitIfAvailable$1.acceptInitResult(function1, obj);
                return;
            case 2:
                VideoRecordingStatus$awaitVideoUploadStartForModule$list$1$1.acceptUploadStart(function1, obj);
                return;
            case 4:
                BackgroundActionHelper.acceptResult(function1, obj);
                return;
            case 5:
                RxLifecycleObserver.invokeWith(function1, obj);
                return;
            case 6:
                VideoRecordingStatus.callFunction(function1, obj);
                return;
            case 7:
                VideoUploadJobService.acceptJob(function1, obj);
                return;
            case 8:
                VideoUploadJobService.acceptJobState(function1, obj);
                return;
            case 9:
                VideoUploadJobService.acceptJobs(function1, obj);
                return;
            case 10:
                VideoUploadJobService.acceptJobStateChange(function1, obj);
                return;
            default:
                VideoUploadJobService.acceptUploadResult(function1, obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        return BackgroundActionHelper.testResult((Function1) this.target, obj);
    }

    public IndexedConsumer(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public void onSubscribe(Flow2 flow2) {
        // The target is cast here to SardineRiskSdkWrapper, so an instance used as a subscriber
        // must have been built with that object rather than a Function1.
        SardineRiskSdkWrapper.onInitializeSubscribe((SardineRiskSdkWrapper) this.target, flow2);
    }
}
