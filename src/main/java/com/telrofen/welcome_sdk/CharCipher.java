package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CharCipher {
    public int index;
    public int left;
    public int position;
    public int right;

    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }

    public static char[] expand(long key, char[] chars, int seed) {
        return chars;
    }
}
