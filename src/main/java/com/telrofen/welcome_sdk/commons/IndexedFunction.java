/*
 * Adapts a Function1 to the Mapper interface and returns whatever the helper chosen by index
 * produces from the input.
 */
package com.telrofen.welcome_sdk.commons;

import functional.Mapper;

import kotlin.jvm.functions.Function1;

// Routes a mapping call to one of several helpers, chosen by index.
public final class IndexedFunction implements Mapper {
    public final int index;
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        // Only 0, 1 and 2 have their own cases; every other index, including negatives, goes to
        // the job mapper.
        switch (i) {
            case 0:
                return BackgroundActionHelper.asSource(function1, obj);
            case 1:
                return SardineRiskSdkWrapper.mapDownloadedConfig(function1, obj);
            case 2:
                return VideoRecordingStatus.invokeForResult(function1, obj);
            default:
                return VideoUploadJobService.applyJobMapper(function1, obj);
        }
    }

    /**
     * Takes the function before the index, which is the reverse of the IndexedConsumer and
     * IndexedRunnable constructors.
     */
    public IndexedFunction(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }
}
