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

    public static void processBlock(int left, int right, boolean decrypt, int rounds, int[] primaryKeys, int[] secondaryKeys, int[] out) {
    }

    public static int round(int word) {
        return word;
    }

    public static void swapKeys(int[] keys) {
    }

    public static int transform(int word) {
        return word;
    }
}
