/*
 * Adds nothing to SparseArray, which maps int keys to objects.
 */
package com.opentok.android;

import android.util.SparseArray;

public final class SparseObjectMap extends SparseArray {
}
