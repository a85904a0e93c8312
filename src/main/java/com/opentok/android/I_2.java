package com.opentok.android;

import android.util.SparseArray;

/**
 * Final subclass of SparseArray that adds no members.
 */
public final class I_2 extends SparseArray {}
