package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class XorCursor {
    public int index;
    public int length;
    public int offset;

    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
