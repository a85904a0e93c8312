package com.telrofen.recogkitandroid;

// Cursor and key shared with the hidden string decoders.
public class XorState {
    public int key;
    public int index;
}
