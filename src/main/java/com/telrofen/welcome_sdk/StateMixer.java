package com.telrofen.welcome_sdk;

public class StateMixer {
    // Advances the state and carry words that follow the given index.
    public static void advance(long[] state, long[] carry, int index) {
        // Multiply-with-carry modulo 2147483647; the new carry is the quotient and the state the
        // remainder.
        long product = state[index % 4] * 2147483085L;
        long carryValue = carry[(index + 2) % 4];
        long next = (product + carryValue) % 2147483647L;
        int target = (index + 3) % 4;
        carry[target] = (state[target] * 2147483085L + carryValue) / 2147483647L;
        state[target] = next;
    }

    // Expands two 32-bit values into a four-word state.
    public static long[] seed(int high, int low) {
        long[] words = new long[4];
        // low fills the lower 32 bits unsigned, so negative ints do not sign-extend over high.
        words[0] = (low & 0xffffffffL) | ((high & 0xffffffffL) << 32);
        for (int i = 1; i < 4; i++) {
            long previous = words[i - 1];
            words[i] = (previous ^ (previous >> 30)) * 1812433253L + i;
        }
        return words;
    }
}
