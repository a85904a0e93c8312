package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class ByteDecoderState {
    public int counter;
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public char previous;
    public char second;
    public int secondColumn;
    public int secondRow;
}
