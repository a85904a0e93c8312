package request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Body of POST verifications. The backend reuses the verification named by [verificationId]
 * when it is given.
 */
@Serializable
data class VerificationRequest(
    val flowId: String?,
    val flowStepId: String?,
    val metadata: JsonElement?,
    val deviceId: String?,
    val verificationId: String?,
)
