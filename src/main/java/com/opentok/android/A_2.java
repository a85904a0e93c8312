/*
 * An empty final class with no fields or methods.
 */
package com.opentok.android;

public final class A_2 {}
