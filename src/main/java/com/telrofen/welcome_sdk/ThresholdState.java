package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class ThresholdState {
    public int lastChar;
    public int maskA;
    public int maskB;
    public int position;
    public int shift;
    public int valueX;
    public int valueY;
}
