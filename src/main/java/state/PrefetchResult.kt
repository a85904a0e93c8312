package state

/**
 * State of the prefetch screen while the flow is signed in and loaded.
 */
interface PrefetchResult
