package com.opentok.android;

/**
 * SubscriberKit subclass that only passes a b_2 to super.
 */
public final class c0_2 extends SubscriberKit {
    public c0_2(b_2 renderer) {
        super(renderer);
    }
}
