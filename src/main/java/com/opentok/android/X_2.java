package com.opentok.android;

/**
 * A subclass of Session.a_2 whose constructor passes 0 to super.
 */
public final class X_2 extends Session.a_2 {
    public X_2() {
        super(0);
    }
}
