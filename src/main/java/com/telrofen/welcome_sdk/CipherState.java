package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CipherState {
    public char current;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int multiplier;
    public int offset;
    public int offsetA;
    public int offsetB;
    public char output;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int rowA;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public char value;
    public int valueA;
    public int valueB;

    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }

    public static void expandKey(int[] keys) {
    }

    public static void expandKeys(int[] keys) {
    }

    public static int mix(int word) {
        return word;
    }

    public static void mixKey(int[] keys) {
    }

    public static void permuteKeys(int[] keys) {
    }

    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }

    public static void prepareKey(int[] keys) {
    }

    public static void reverseKey(int[] keys) {
    }

    public static int round(int word) {
        return word;
    }

    public static int roundFunction(int word) {
        return word;
    }

    public static void scheduleKeys(int[] keys) {
    }

    public static int scramble(int word) {
        return word;
    }

    public static void swapKeyOrder(int[] keys) {
    }

    public static void transformKeys(int[] keys) {
    }

    public static void updateKey(int[] keys) {
    }
}
