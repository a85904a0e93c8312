package Rd;

/**
 * Stand-in for an R8-renamed class of the document smart-capture library (not identified, not
 * served here): the one call that DocumentSmartProcessor makes when it is built. It does nothing.
 */
public final class A_2 {
    private A_2() {
    }

    public static void c(H_2 setting) {
    }
}
