package com.opentok.android;

/**
 * Declares an empty interface with no methods.
 */
public interface D_2 {}
