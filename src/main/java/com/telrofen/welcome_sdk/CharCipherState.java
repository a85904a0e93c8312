package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CharCipherState {
    public int counter;
    public char current;
    public int index;
    public int key;
    public int left;
    public int length;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int shift;

    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }

    public static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }
}
