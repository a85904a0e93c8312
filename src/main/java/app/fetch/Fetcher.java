/*
 * Contract for loading data as a suspending call that takes the coroutine continuation.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
