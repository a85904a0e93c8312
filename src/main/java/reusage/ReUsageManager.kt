package reusage

import app.prefetch.PrefetchDataHolder

/**
 * Keeps track of the re-use of an earlier verification: the socket stores the profile it found in
 * [dataStore], and [reusageHandled] is set once the user has been offered to re-use it.
 */
internal class ReUsageManager(val dataStore: PrefetchDataHolder) {
    var reusageHandled = false
}
