/*
 * Callback that receives two values and returns no result.
 */
package functional;

public interface PairConsumer<First, Second> {
    void accept(First first, Second second);
}
