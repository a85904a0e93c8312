package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class CharDecoder {
    public int CameraFacing;
    public int getCameraFacing;
    public int index;
    public int key;
    public int length;
    public int position;
    public int relativeIndex;

    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }

    public static char[] values(long key, char[] chars, int seed) {
        return chars;
    }
}
