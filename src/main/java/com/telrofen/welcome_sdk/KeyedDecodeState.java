package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class KeyedDecodeState {
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int offset;
    public int position;
    public int result;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;

    public static char[] expand(long key, char[] chars, int seed) {
        return chars;
    }

    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
