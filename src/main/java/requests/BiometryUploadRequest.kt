package requests

import kotlinx.serialization.Serializable

/**
 * A biometry step as analytics events describe it: its biometry type.
 */
@Serializable
internal data class BiometryUploadRequest(val biometryType: String)
