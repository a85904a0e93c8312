/*
 * Single-argument boolean test on an In value.
 */
package functional;

public interface Predicate<In> {
    boolean test(In in);
}
