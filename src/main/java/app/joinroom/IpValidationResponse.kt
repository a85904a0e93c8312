/*
 * Serializable holder for an optional allowedRegions list, null when absent.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
internal data class IpValidationResponse(
    val allowedRegions: List<AllowedRegionsCountryResponse>? = null
)
