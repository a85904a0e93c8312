package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CharDecoderState {
    public int counter;
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int offset;
    public char previous;
    public int right;
    public char second;
    public int secondColumn;
    public int secondRow;

    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
