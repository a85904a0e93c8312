package state

/**
 * Sign-in and flow loading are running.
 */
object PrefetchLoading : PrefetchResult {
    override fun toString(): String = "Loading"
}
