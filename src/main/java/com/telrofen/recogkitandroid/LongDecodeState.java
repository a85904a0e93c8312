package com.telrofen.recogkitandroid;

// Cursor shared with the hidden string decoders.
public class LongDecodeState {
    public int index;
}
