package app.poolable

/**
 * An object that an [app.pool.ObjectPool] can hold.
 */
interface PoolableObject
