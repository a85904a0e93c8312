/*
 * Two-argument function that combines its inputs into a Return value.
 */
package functional;

public interface PairMapper<Starting, Next, Return> {
    Return combine(Starting starting, Next next);
}
