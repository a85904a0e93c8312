package com.telrofen.recogkitandroid;

// The four substitution tables of the block cipher. Their contents are hidden and stay empty here.
public class CipherTables {
    public static final CipherTables shared = new CipherTables();

    public final int[][] sBoxes = new int[4][0];
}
