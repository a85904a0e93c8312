package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class LongCipherState {
    public char current;
    public int index;
    public int key;
    public int left;
    public int length;
    public int right;
    public int rotation;
}
