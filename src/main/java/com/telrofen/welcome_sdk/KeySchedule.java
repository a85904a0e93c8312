package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class KeySchedule {
    public int index;
    public int left;
    public int right;

    public static void expandKey(int[] keys) {
    }

    public static int transform(int word) {
        return word;
    }
}
