/*
 * Pairs each biometry kind with its string value; SELFIE_VIDEO maps to "liveness".
 */
package com.bravirex.sdk_components.common.models.clean.verification

enum class BiometryType(val value: String) {
    NONE("none"),
    SELFIE("selfie"),
    SELFIE_VIDEO("liveness"),
    VOICE_LIVENESS("voice+liveness");
}
