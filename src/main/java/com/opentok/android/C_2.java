/*
 * Holds a name in a, an int in b and a Map in c, all set once by the constructor.
 */
package com.opentok.android;

import java.util.Map;

/**
 * Field order differs from the constructor's argument order.
 */
public final class C_2 {
    public final String a;
    public final int b;
    public final Map c;

    public C_2(Map params, int number, String name) {
        this.a = name;
        this.b = number;
        this.c = params;
    }
}
