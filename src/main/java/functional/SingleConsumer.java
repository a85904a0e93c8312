/*
 * Callback that receives one value and returns no result.
 */
package functional;

public interface SingleConsumer<In> {
    void accept(In in);
}
