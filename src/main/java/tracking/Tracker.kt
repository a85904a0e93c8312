package tracking

import java.io.Serializable
import java.util.HashMap

/**
 * Receives the outcome of an operation: its result, or an error key with its details.
 */
interface Tracker {
    fun onResult(data: Serializable)

    fun onError(key: String, table: HashMap<*, *>)
}
