/*
 * Adapts a function to a LiveData Observer and forwards each value to it.
 */
package app.dynamicinput

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Every variant forwards to the wrapped function.
class FunctionObserver<T>(val function: (T?) -> Unit, val variant: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and the hash depend only on the wrapped function, so variant plays no part in
     * matching.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
