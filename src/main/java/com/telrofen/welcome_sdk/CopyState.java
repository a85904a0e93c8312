package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CopyState {
    public char current;
    public int index;
    public int rotation;
}
