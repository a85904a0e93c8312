package locationdata

import kotlinx.serialization.Serializable

/**
 * Body of the geolocation-data input.
 */
@Serializable
internal data class LocationUploadBody(val data: LocationPayload)

/**
 * The fix sent to the backend; timestamp in epoch milliseconds.
 */
@Serializable
internal data class LocationPayload(
    val accuracy: Float?,
    val latitude: Float?,
    val longitude: Float?,
    val provider: String?,
    val address: String?,
    val timestamp: Long,
)
