package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class StreamCipherState {
    public int index;
    public char keyChar;
    public char output;
    public int position;
}
