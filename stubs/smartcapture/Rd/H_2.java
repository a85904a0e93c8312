package Rd;

/**
 * Stand-in for an R8-renamed class of the document smart-capture library (not identified, not
 * served here): the one constant that DocumentSmartProcessor passes to A_2.c.
 */
public final class H_2 {
    public static final H_2 b = new H_2();

    private H_2() {
    }
}
