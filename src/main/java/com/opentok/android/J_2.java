package com.opentok.android;

import android.util.SparseIntArray;

/**
 * Final subclass of SparseIntArray that adds no members.
 */
public final class J_2 extends SparseIntArray {}
