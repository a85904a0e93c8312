/*
 * Callback that takes no argument and returns no result.
 */
package functional;

public interface Action {
    void run();
}
