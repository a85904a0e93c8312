package collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value of a collected flow on to the wrapped collector; kind tells the call sites
 * apart.
 */
internal class FlowCollectorAdapter<T>(
    private val collector: FlowCollector<T>,
    private val kind: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
