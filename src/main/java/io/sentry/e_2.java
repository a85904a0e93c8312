package io.sentry;

/**
 * Builds a message from a text prefix followed by a number.
 */
public final class e_2 {
    private e_2() {
    }

    public static String g(int value, String prefix) {
        return prefix + value;
    }
}
