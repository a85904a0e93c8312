/*
 * Adds nothing to SparseIntArray, which maps int keys to int values.
 */
package com.opentok.android;

import android.util.SparseIntArray;

public final class SparseIntMap2 extends SparseIntArray {
}
