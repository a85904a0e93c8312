package locationdata

/**
 * One location fix as the location service reports it.
 */
internal data class LocationSample(
    val accuracy: Float?,
    val latitude: Double?,
    val longitude: Double?,
    val provider: String?,
    val address: String?,
)
