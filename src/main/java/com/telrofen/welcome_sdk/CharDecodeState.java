package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CharDecodeState {
    public int charIndex;
    public char current;
    public char currentChar;
    public int cursor;
    public int index;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int readPosition;
    public int rotation;
    public int seed;
    public int shift;
    public char sourceChar;
    public int step;
    public int value;
}
