package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CharCursor {
    public int index;
    public int limit;
    public int position;
    public int size;
}
