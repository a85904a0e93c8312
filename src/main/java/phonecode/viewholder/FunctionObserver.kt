/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each new value to it. Equality and
 * hash code come from the wrapped function, so two wrappers of the same function compare equal,
 * and an observer can be matched by its function. Every type value takes the same path, so the
 * type does not change behavior.
 */
package phonecode.viewholder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class FunctionObserver(function: Function1<*, *>, private val type: Int) : Observer<Any?>, FunctionAdapter {
    private val function: Lambda<*>

    init {
        when (type) {
            // The function passed in must be a Lambda, or construction fails with a cast error.
            1 -> this.function = function as Lambda<*>
            else -> this.function = function as Lambda<*>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as Function1<Any?, Any?>).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        when (type) {
            0 -> {
                val thisFunction = function
                // Only observers that also expose a function delegate can be equal, and only when
                // they wrap an equal function.
                return if (other is Observer<*> && other is FunctionAdapter) {
                    thisFunction == other.getFunctionDelegate()
                } else {
                    false
                }
            }
            else -> {
                val thisFunction = function
                return if (other is Observer<*> && other is FunctionAdapter) {
                    thisFunction == other.getFunctionDelegate()
                } else {
                    false
                }
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (type) {
            0 -> function
            else -> function
        }

    override fun hashCode() = when (type) {
        0 -> function.hashCode()
        else -> function.hashCode()
    }
}
