package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class StringDecoderState {
    public int offset;
    public int position;

    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
