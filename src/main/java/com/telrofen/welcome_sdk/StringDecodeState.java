package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class StringDecodeState {
    public char current;
    public int index;
    public int key;
    public int offset;
    public int position;
    public char previous;
}
