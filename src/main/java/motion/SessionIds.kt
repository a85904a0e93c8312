package motion

import java.util.UUID

/**
 * The id of this device session, made on first use and kept for the life of the process.
 */
object SessionIds {
    private var deviceSessionId: String? = null

    @JvmStatic
    @Synchronized
    fun deviceSessionId(): String =
        deviceSessionId ?: UUID.randomUUID().toString().also { deviceSessionId = it }
}
