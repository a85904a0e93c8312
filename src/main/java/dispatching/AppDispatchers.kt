package dispatching

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that file and image work runs on, off the main thread.
 */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
