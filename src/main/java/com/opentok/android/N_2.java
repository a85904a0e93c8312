package com.opentok.android;

/**
 * An empty final class with no fields or methods.
 */
public final class N_2 {}
