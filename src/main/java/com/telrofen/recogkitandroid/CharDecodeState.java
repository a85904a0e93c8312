package com.telrofen.recogkitandroid;

// Cursor shared with the hidden string decoders.
public class CharDecodeState {
    public int index;
    public int seed;
    public int length;
}
