/*
 * Mutable pair of ints compared field by field; both fields start at 0.
 */
package com.opentok.android;

public class IntPair {
    public int first;
    public int second;

    public IntPair() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntPair) {
            if (o != this) {
                IntPair pair = (IntPair)o;
                if (this.first != pair.first || this.second != pair.second) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The argument is ignored, so both fields start at 0 as with the no-argument constructor.
     */
    public IntPair(int marker) {
    }
}
