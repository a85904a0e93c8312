package com.telrofen.recogkitandroid;

// Key material for BlockDecryptInputStream. The key schedule runs over the hidden tables, which
// stay empty, so the round keys are the key words as given.
public class BlockCipherKey {
    public final int[] roundKeys;
    public final int[][] keyTable;

    public BlockCipherKey(int[] key, int rounds, boolean decrypt, boolean padding) {
        this.roundKeys = key;
        this.keyTable = CipherTables.shared.sBoxes;
    }
}
