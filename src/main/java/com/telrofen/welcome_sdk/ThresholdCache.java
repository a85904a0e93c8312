package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class ThresholdCache {
    public int cursor;
    public int keyIndex;

    public static char[] unpack(long key, char[] chars, int seed) {
        return chars;
    }
}
