package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class BlockCipherState {
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int position;
    public int right;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;

    public static void flipKeys(int[] keys) {
    }

    public static int mix(int word) {
        return word;
    }

    public static void mixKey(int[] keys) {
    }

    public static void permuteKey(int[] keys) {
    }

    public static void permuteKeys(int[] keys) {
    }

    public static void reorderKey(int[] keys) {
    }

    public static void reverseKey(int[] keys) {
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int word) {
        return word;
    }

    public static void swapKeyOrder(int[] keys) {
    }

    public static void swapKeys(int[] keys) {
    }
}
