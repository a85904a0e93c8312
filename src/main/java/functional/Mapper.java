/*
 * Single-argument function that maps an In value to an Out value.
 */
package functional;

public interface Mapper<In, Out> {
    Out apply(In in);
}
