package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class MaskedDecodeState {
    public char currentChar;
    public char previousChar;
    public int readPosition;
    public int step;
}
