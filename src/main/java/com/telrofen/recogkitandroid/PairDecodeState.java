package com.telrofen.recogkitandroid;

// Cursor of the pairwise string decoder: the current pair and its table positions.
public class PairDecodeState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
