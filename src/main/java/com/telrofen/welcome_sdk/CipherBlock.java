package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CipherBlock {
    public int index;
    public int left;
    public int position;
    public int right;

    public static void permuteKeys(int[] keys) {
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int word) {
        return word;
    }

    public static int roundValue(int word) {
        return word;
    }

    public static void shuffleKey(int[] keys) {
    }

    public static int substitute(int word) {
        return word;
    }
}
