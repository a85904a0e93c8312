package com.telrofen.welcome_sdk;

// Key schedule of a hidden asset's block cipher; it derives nothing, so both schedules stay empty.
public final class CipherKey {
    public final int[] primaryKeys;
    public final int[] secondaryKeys;

    public CipherKey(int[] secret, int rounds, boolean decrypt, boolean largeFile) {
        primaryKeys = new int[rounds];
        secondaryKeys = new int[rounds];
    }
}
