/*
 * Disposes each non-null CompositeDisposable passed to disposeAll, in array order. A null array
 * returns without disposing anything.
 */
package com.telrofen.welcome_sdk.commons.utils;

public class CompositeDisposableUtils {
    private static int counter;
    private static int index = 1;

    public static void disposeAll(io.reactivex.disposables.CompositeDisposable... compositeDisposableArray) {
        int next = (counter + 53) % 128;
        index = next;
        boolean even = next % 2 == 0;
        int position = 0;
        if (even) {
            int unused = 86 / 0;
            if (compositeDisposableArray == null) {
                return;
            }
        } else if (compositeDisposableArray == null) {
            return;
        }
        int length = compositeDisposableArray.length;
        counter = (next + 13) % 128;
        while (position < length) {
            int step = counter;
            index = (step + 49) % 128;
            step = position + 1;
            io.reactivex.disposables.CompositeDisposable compositeDisposable = compositeDisposableArray[position];
            // Null entries are skipped so that one missing container does not stop the remaining
            // ones from being disposed.
            if (compositeDisposable != null) {
                compositeDisposable.dispose();
            }
            position = step;
        }
    }
}
