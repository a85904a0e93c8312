/*
 * Runs release and acquire under one shared lock object so that threads cannot interleave their
 * updates to the item array.
 */
package app.pool

class SynchronizedObjectPool(maxPoolSize: Int) : ObjectPool(maxPoolSize) {
    val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }

    override fun acquire(): Any? = synchronized(lock) {
        super.acquire()
    }
}
