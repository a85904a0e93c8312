package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class GlareDecodeState {
    public int pos;
    public int shift;

    public static char[] expand(long key, char[] chars, int seed) {
        return chars;
    }
}
