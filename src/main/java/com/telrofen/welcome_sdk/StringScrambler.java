package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class StringScrambler {
    public int index;
    public int offset;

    public static char[] scramble(long key, char[] chars, int seed) {
        return chars;
    }
}
