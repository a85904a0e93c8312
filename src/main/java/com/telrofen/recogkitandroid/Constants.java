package com.telrofen.recogkitandroid;

public class Constants {
    // The block transform is hidden; nothing is decrypted here.
    public static void transformBlock(int left, int right, boolean encrypt, int rounds, int[] roundKeys, int[][] keyTable, int[] out) {
        throw new UnsupportedOperationException("block cipher not available");
    }
}
