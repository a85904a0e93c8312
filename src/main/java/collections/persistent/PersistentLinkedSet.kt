/*
 * Read-only set whose size and membership checks come from the keys of the wrapped persistent hash
 * map, with iteration given the stored first element and that map.
 */
package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import nc.i_2
import o0.e_2
import s0.b_2

internal class PersistentLinkedSet<E> @PublishedApi internal constructor(
    @JvmField
    @PublishedApi
    internal val firstElement: Any?,
    @JvmField
    @PublishedApi
    internal val lastElement: Any?,
    @JvmField
    @PublishedApi
    internal val hashMap: PersistentHashMap<E, *>
) : e_2<E>, i_2<E>() {
    override val size: Int
        get() = hashMap.size

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = Pd.i_2(firstElement, hashMap)

    companion object {
        // The empty set uses one marker value for both ends and an empty map, so its size is 0 and
        // contains is false.
        internal val EMPTY = PersistentLinkedSet<Nothing>(b_2.a, b_2.a, PersistentHashMap.emptyOf<Nothing, Nothing>())
    }
}
