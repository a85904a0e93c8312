package com.opentok.android;

/**
 * Declares an abstract Comparable with no members of its own.
 */
public abstract class b0_2 implements Comparable {}
