package app.pool

import androidx.core.util.Pools.Pool
import app.poolable.PoolableObject

/**
 * Fixed-size pool that keeps released instances in an array and hands them out again,
 * most recently released first.
 */
open class ObjectPool(maxPoolSize: Int) : Pool<Any> {
    /**
     * Slots below size hold pooled instances; slots at size and above are null.
     */
    val items: Array<Any?>
    
    var size: Int = 0

    init {
        // A zero or negative size would leave a pool that can never hold an instance.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    constructor() : this(256)

    // Stores the instance without checking whether it is already pooled.
    fun releaseUnchecked(instance: PoolableObject) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    override fun release(instance: Any): Boolean {
        // Identity check scans every slot, so a release costs time in proportion to the pool
        // capacity.
        if (items.any { it === instance }) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        } else {
            return false
        }

    }

    /**
     * Takes from the top of the stack, so the most recently released instance comes back first;
     * null when empty.
     */
    override fun acquire(): Any? {
        if (size > 0) {
            val element = items[size - 1]
            items[size - 1] = null
            size--
            return element
        }
        return null
    }
}
