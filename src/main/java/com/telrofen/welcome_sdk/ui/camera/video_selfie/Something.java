/*
 * Holds a generic triple of a first value of type T, a Rect and a second value of type S. Static
 * factories fill some or all of these fields.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Rect;

public class Something<T, S> {
    // Internal call counters; some branches depend on their parity.
    private static int counterA;
    private static int counterB = 1;

    public T first;
    public Rect rect;
    public S second;


    /**
     * Sets only second, so first and rect stay null.
     */
    public static <T, S> Something<T, S> empty(S cls) {
        Something<T, S> something = new Something<>();
        something.second = cls;
        counterB = (counterA + 17) % 128;
        return something;
    }

    /**
     * Raw-typed variant that leaves every field null.
     */
    public static Something empty() {
        Something something = new Something();
        counterB = (counterA + 17) % 128;
        return something;
    }

    /**
     * Stores the three arguments as given. The caller's Rect reference is kept as is, so later
     * changes the caller makes to it show through here.
     */
    public static <T, S> Something<T, S> from(T t, Rect rect, S s) {
        Something<T, S> something = new Something<>();
        something.first = t;
        something.rect = rect;
        something.second = s;
        int i = counterA + 107;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return something;
    }
}
