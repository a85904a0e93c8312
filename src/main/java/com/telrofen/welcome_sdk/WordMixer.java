/*
 * Provides a four-table S-box mixing function and an in-place int array reversal.
 */
package com.telrofen.welcome_sdk;

public class WordMixer {
    public int left;

    public int right;

    public int round;

    // Round function combining one lookup from each of the four S-box tables.
    public static int mix(int word) {
        int[][] tables = SboxTables.Holder.sboxes;
        // The top byte indexes table 0 and the bottom byte indexes table 3; the additions wrap
        // modulo 2^32.
        return ((tables[0][(word >>> 24) & 255] + tables[1][(word >>> 16) & 255]) ^ tables[2][(word >>> 8) & 255]) + tables[3][word & 255];
    }

    public static void reverse(int[] values) {
        // Swaps from both ends toward the middle, so [1, 2, 3] becomes [3, 2, 1] and the middle
        // element is left untouched.
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }
}
