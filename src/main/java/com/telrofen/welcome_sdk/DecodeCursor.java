package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class DecodeCursor {
    public int count;
    public char current;
    public int index;
    public int key;
    public int length;
    public int limit;
    public int position;
    public char previous;
    public int shift;
}
