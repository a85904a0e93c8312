/*
 * Wraps a function with an ItemHolder key so that equality and hashing depend only on the key,
 * never on the function.
 */
package app.ui.util

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import item.ItemHolder

class KeyedLambda(val key: ItemHolder, function: Function0<*>) {
    /**
     * The cast throws ClassCastException unless the function is a Kotlin Lambda instance.
     */
    val factory: Lambda<*> = function as Lambda<*>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && KeyedLambda::class.java == other.javaClass) {
            return key == (other as KeyedLambda).key
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
