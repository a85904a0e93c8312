package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class PairDecodeState {
    public int colA;
    public int colB;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int rowA;
    public int rowB;
    public char second;
    public int secondColumn;
    public int secondRow;
}
