package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class DecryptState {
    public int apiSlot;
    public char charA;
    public char charB;
    public char current;
    public int index;
    public int key;
    public char lastChar;
    public int length;
    public int maskSlot;
    public int position;
    public char result;
    public int shift;
    public int value;
    public int valueSlot;
    public int valuesSlot;
}
