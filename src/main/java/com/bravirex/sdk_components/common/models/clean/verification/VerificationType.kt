/*
 * Lists the verification kinds, each carrying its string key in value. VideoKYCStep passes
 * "video-agreement", the same text as VIDEO_AGREEMENT's value, as its type, but nothing here ties
 * the two together.
 */
package com.bravirex.sdk_components.common.models.clean.verification

enum class VerificationType(val value: String) {
    CONNECTION_DATA("connection-data"),

    // mobile camera
    DOCUMENT("document-photo"),
    CUSTOM_DOCUMENT("custom-document-photo"),
    SELFIE("selfie-photo"),
    LIVENESS("selfie-video"),

    VOICE_LIVENESS("voice-video"),
    // phone verification
    PHONE_VERIFICATION("phone-number-with-confirmation-code"),

    // email verification
    EMAIL_VERIFICATION("email-address-with-confirmation-code"),

    //consents
    E_SIGN("electronic-signature-with-full-name"),

    ADDITIONAL_CONSENT("additional-consents"),

    //location
    LOCATION("geolocation-data"),

    //video agreement
    VIDEO_AGREEMENT("video-agreement"),

    DYNAMIC_USER_INPUT("dynamic-user-inputs")
}
