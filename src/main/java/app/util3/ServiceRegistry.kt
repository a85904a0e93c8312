package app.util3

/**
 * A store of values by [AttributeKey].
 */
internal interface ServiceRegistry {
    /** The value under [key], or the one [block] builds, which is then stored. */
    fun getOrPut(key: AttributeKey<*>, block: () -> Any): Any
}
