/*
 * Declares an abstract class with no members of its own.
 */
package com.opentok.android;

public abstract class B_2 {}
