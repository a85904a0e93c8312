/*
 * Serializable locale record covering language, time zone, country, currency and measurement
 * system, with every field nullable and null by default.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Five properties use a serialized name with a current prefix, such as timeZone as currentTZ,
 * while currentCurrencySymbol and usesMetricSystem keep their own names.
 */
@Serializable
data class LocalData(
  @SerialName("currentLanguage") val language: String? = null,
  @SerialName("currentTZ") val timeZone: String? = null,
  @SerialName("currentTZName") val timeZoneName: String? = null,
  @SerialName("currentCountry") val country: String? = null,
  @SerialName("currentCurrency") val currency: String? = null,
  val currentCurrencySymbol: String? = null,
  val usesMetricSystem: Boolean? = null
)
