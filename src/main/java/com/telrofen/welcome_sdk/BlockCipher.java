package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class BlockCipher {
    public int blockIndex;
    public int index;
    public int left;
    public int position;
    public int right;

    public static void expandKey(int[] keys) {
    }

    // TODO processBlock 7

    public static int round(int word) {
        return word;
    }

    public static void swapKeys(int[] keys) {
    }

    public static int transform(int word) {
        return word;
    }
}
