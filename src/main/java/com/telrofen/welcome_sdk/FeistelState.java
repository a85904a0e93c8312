package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class FeistelState {
    public int left;
    public int position;
    public int right;

    public static void reorderKeys(int[] keys) {
    }

    public static int roundFunction(int word) {
        return word;
    }
}
