/*
 * Static helpers for table-driven cipher rounds.
 */
package com.telrofen.recogkitandroid;

public class TableMath {
    public int first;
    public int second;
    public int third;

    // Round function over the four substitution tables.
    public static int substitute(int value) {
        int[][] tables = CipherTables.shared.sBoxes;
        // Each byte, high byte first, indexes its own table: 0x01020304 combines tables[0][1],
        // tables[1][2], tables[2][3] and tables[3][4], with sums wrapping modulo 2^32.
        return ((tables[0][(value >>> 24) & 255] + tables[1][(value >>> 16) & 255]) ^ tables[2][(value >>> 8) & 255]) + tables[3][value & 255];
    }

    public static void reverse(int[] values) {
        // Swaps from both ends toward the middle, so [1, 2, 3] becomes [3, 2, 1] and an odd middle
        // element stays put.
        for (int i = 0; i < values.length / 2; i++) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
        }
    }
}
