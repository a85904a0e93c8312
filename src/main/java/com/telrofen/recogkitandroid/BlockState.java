package com.telrofen.recogkitandroid;

// Cursor shared with the hidden string decoders.
public class BlockState {
    public int index;
}
