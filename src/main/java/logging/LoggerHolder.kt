package logging

import timber.log.Timber

/** The SDK's logger: Timber's forest, which logs to every planted tree. */
object LoggerHolder {
    @JvmField
    val logger: Timber.Tree = Timber.Forest

    @JvmStatic
    fun logError(e: Throwable) = logger.e(e)

    @JvmStatic
    fun error(e: Throwable) = logger.e(e)
}
