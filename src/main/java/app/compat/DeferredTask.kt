/*
 * Runs one deferred key/value action picked by type. Type 0 stores the pair as a string in
 * UserDataStore's shared preferences, initializing the store first if it is not yet initialized.
 * Every other type passes the pair to PredictionProcessor with an empty feature array.
 */
package app.compat

import shield.CrashShield

import suggested.PredictionProcessor
import suggested.SuggestedEventListener

class DeferredTask(val type: Int, val key: String, val value: String) : Runnable {
    override fun run() {
        val value = this.value
        val key = this.key
        when (type) {
            0 -> {
                // The write is skipped while CrashShield reports UserDataStore as crashing, and
                // any throw is handed back to CrashShield, so a failure never escapes run().
                if (!CrashShield.isObjectCrashing(UserDataStore::class.java)) {
                    try {
                        if (!UserDataStore.initialized.get()) {
                            UserDataStore.instance.initStore()
                        }
                        UserDataStore.sharedPreferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(UserDataStore::class.java, e)
                    }
                }
            }
            else -> {
                val processedViews = SuggestedEventListener.processedViews
                PredictionProcessor.processPredictedResult(key, value, floatArrayOf())
            }
        }
    }
}
