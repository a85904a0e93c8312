/*
 * Lists the input id strings that verification steps hand to VerificationInput;
 * ConsentVerificationStep, ESignVerificationStep, EmailVerification, LocationIntelligenceStep and
 * SmsUpload each fix their id to one of these values.
 */
package com.bravirex.sdk_components.common.models.clean.verification

enum class InputIdType(val value: String) {
    DOCUMENT_PHOTO("document-photo"),
    DYNAMIC_USER_INPUT("dynamic-user-inputs"),
    VOICE_VIDEO("voice-video"),
    SELFIE_VIDEO("selfie-video"),
    SELFIE_PHOTO("selfie-photo"),
    CUSTOM_DOCUMENT_PHOTO("custom-document-photo"),
    PHONE_NUMBER_WITH_CONFIRMATION_CODE("phone-number-with-confirmation-code"),
    EMAIL_ADDRESS_WITH_CONFIRMATION_CODE("email-address-with-confirmation-code"),
    ADDITIONAL_CONSENTS("additional-consents"),
    ELECTRONIC_SIGNATURE_WITH_FULL_NAME("electronic-signature-with-full-name"),
    GEOLOCATION_DATA("geolocation-data"),
    VIDEO_AGREEMENT("video-agreement"),
    /**
     * The string value here is "liveness-nist", which does not match the constant's name.
     */
    IDEMIA_WEB_CONFIG_ID("liveness-nist");
}
