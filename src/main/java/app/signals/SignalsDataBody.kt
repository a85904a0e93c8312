/*
 * Serializable body that pairs a required verificationId with signalsData, encoded under the key
 * "mobileSignal"; neither has a default, so decoding fails if either is absent.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignalsDataBody(
    val verificationId: String,
    @SerialName("mobileSignal")
    val signalsData: SignalsData
)
