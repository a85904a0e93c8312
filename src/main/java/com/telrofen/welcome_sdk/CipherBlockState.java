package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CipherBlockState {
    public int index;
    public int left;
    public int right;

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int word) {
        return word;
    }
}
