/*
 * Stores values by AttributeKey in a HashMap when type is 1 and in a ConcurrentHashMap for any
 * other type. Every accessor goes through casts chosen by the same type check, so the cast always
 * matches the instance. getOrPut creates values lazily, getOrNull returns null when a key is
 * absent, get2 throws, and put2 overwrites.
 */
package app.util3

import java.util.AbstractMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

internal class MapServiceRegistry(val type: Int) : ServiceRegistry {

    val map: AbstractMap<Any, Any> = when (type) {
        1 -> HashMap<Any, Any>()
        else -> ConcurrentHashMap<Any, Any>()
    }

    operator fun contains(key: AttributeKey<*>): Boolean {
        return backingMap().containsKey(key)
    }

    override fun getOrPut(key: AttributeKey<*>, block: () -> Any): Any {
        return if (type != 1) {
            val concurrentMap = map as ConcurrentHashMap<Any, Any>
            // On a miss the block runs, and putIfAbsent returns any value another thread stored
            // first, so callers share one instance even when the block runs more than once.
            concurrentMap[key] ?: block.invoke().also { newValue ->
                concurrentMap.putIfAbsent(key, newValue)?.let { return it }
            }
        } else {
            val hashMap = map as HashMap<Any, Any>
            hashMap[key] ?: block.invoke().also {
                // The HashMap branch is not synchronized, and put returns the earlier value when
                // one exists at insertion time, for example one the block itself stored.
                hashMap.put(key, it)?.let { oldValue -> return oldValue }
            }
        }
    }

    fun backingMap(): MutableMap<Any, Any> {
        return when (type) {
            1 -> map as HashMap<Any, Any>
            else -> map as ConcurrentHashMap<Any, Any>
        }
    }

    fun getOrNull(key: AttributeKey<*>): Any? {
        return backingMap()[key]
    }

    fun get2(key: AttributeKey<*>): Any {
        // The message includes the key's toString, for example "No instance for key AttributeKey:
        // name".
        return this.getOrNull(key) ?: throw IllegalStateException("No instance for key $key")
    }

    fun put2(key: AttributeKey<*>, value: Any) {
        backingMap()[key] = value
    }
}
