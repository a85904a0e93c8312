package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is a fixed string, so moving or renaming this class does not change its
 * serialized identity.
 */
@Serializable
@SerialName("com.bravirex.sdk_components.common.models.api.request.signals.LocalData")
data class LocalData(
    val language: String? = null, // eg: bar-AT
    val timeZone: String? = null, // eg: Europe/Vienna
    val timeZoneName: String? = null, // eg: "Central European Standard Time"
    val country: String? = null, // eg: AT 	an optional Region or Country
    val currency: String? = null, // eg: EUR
    val currentCurrencySymbol: String? = null, // eg: €
    val usesMetricSystem: Boolean? = null, // eg:false, true
)
