/*
 * Gives bottom sheet dialog fragments a listener of type T, taken from the host Context in
 * onAttach and returned by getListener. Every method also advances two static counters that all
 * instances share. The parity of their sums picks the branch, and some branches end in a division
 * by zero, which throws ArithmeticException.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@Keep
public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {
    // Branch counters; their parity picks a path, and some paths fail on purpose.
    private static int stateCounter;
    private static int stateToggle = 1;
    private T mListener;

    public T getListener() {
        int toggle = stateToggle;
        // Worked case from the starting value 1: 1+17 is 18, which is even, so there is no trap;
        // 1+115 is 116, also even, so the listener is returned.
        int i = toggle + 17;
        stateCounter = i % 128;
        int parity = i % 2;
        T listener = this.mListener;
        if (parity != 0) {
            int trap = 52 / 0;
        }
        toggle += 115;
        stateCounter = toggle % 128;
        if (toggle % 2 != 0) {
            int trap = 52 / 0;
        }
        return listener;
    }

    public int getSoftInputMode() {
        stateToggle = ((stateCounter = (stateToggle + 83) % 128) + 77) % 128;
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        int i = stateCounter + 39;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            super.onAttach(context);
            // T is erased, so this cast never fails here; a host that is not really a T fails only
            // where a caller uses the listener as its concrete type.
            this.mListener = (T) context;
            int trap = 90 / 0;
        } else {
            super.onAttach(context);
            this.mListener = (T) context;
        }
    }

    public boolean onBackPressed() {
        int i = stateCounter + 31;
        stateToggle = i % 128;
        // The result depends only on counter parity and not on dialog state: it is true when
        // stateCounter+31 is even.
        return i % 2 == 0;
    }
}
