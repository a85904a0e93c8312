/*
 * Enumerates every onboarding module kind the SDK knows, and each constant carries a module-name
 * string that getModuleName returns. The text lookups in isSupported and safeValueOf match the
 * Java constant name, not that string. So a caller holding "AES" gets no match, while
 * "AE_SIGNATURE" resolves. Several constants share one module-name string, so that string cannot
 * be mapped back to a single constant.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

@Keep
public enum Modules {
    /**
     * The module-name string need not equal the constant name: for this constant it is "AES".
     */
    AE_SIGNATURE("AES"),
    PHONE("PHONE"),
    EKYB("EKYB"),
    EKYC("EKYC"),
    /**
     * Shares "EKYC" with EKYC, so getModuleName alone cannot tell these two constants apart.
     */
    EXTERNAL_VERIFICATION("EKYC"),
    EMAIL("EMAIL"),
    NAME_CAPTURE("NAME_CAPTURE"),
    INTRO("INTRO"),
    ID("ID"),
    ID_CAPTURE("ID_CAPTURE"),
    ID_OCR("ID_OCR"),
    PROCESS_ID("PROCESS_ID"),
    QR_SCAN("QR_SCAN"),
    ADDRESS("ADDRESS"),
    SELFIE("SELFIE"),
    FACE_MATCH("FACE_MATCH"),
    INE_VALIDATION("INE_VALIDATION"),
    SIGNATURE("SIGNATURE"),
    USER_CONSENT("USER_CONSENT"),
    CONFERENCE("CONFERENCE"),
    USER_APPROVAL("USER_APPROVAL"),
    OTP("OTP"),
    ACCEPT_VIDEO_SELFIE("ACCEPT_VIDEO_SELFIE"),
    VIDEO_ONBOARDING("VIDEO_ONBOARDING"),
    GEOLOCATION("GEOLOCATION"),
    IP_ADDRESS("IP_ADDRESS"),
    INE_OCR_VALIDATION("INE_OCR_VALIDATION"),
    SIGN_NOM151("SIGN_NOM151"),
    TUTORIAL_ID("TUTORIAL_ID"),
    TUTORIAL_SELFIE("TUTORIAL_SELFIE"),
    EDITABLE_OCR("EDITABLE_OCR"),
    SECOND_ID("SECOND_ID"),
    THIRD_ID("THIRD_ID"),
    MEDICAL_CARD("MEDICAL_CARD"),
    OTHER_DOCUMENT_1("OTHER_DOCUMENT_1"),
    OTHER_DOCUMENT_2("OTHER_DOCUMENT_2"),
    OTHER_DOCUMENT_3("OTHER_DOCUMENT_3"),
    BACK_ID("BACK_ID"),
    TUTORIAL_BACK_ID("TUTORIAL_BACK_ID"),
    DEVICE_FINGERPRINT("DEVICE_FINGERPRINT"),
    SHOW_PREVIEW("SHOW_PREVIEW"),
    SCORE("SCORE"),
    DOCUMENT_CAPTURE("DOCUMENT_CAPTURE"),
    CURP_VALIDATION("CURP_VALIDATION"),
    VIDEO_SELFIE_MIN_VIDEO_LENGTH_REQUIRED("VIDEO_SELFIE_MIN_VIDEO_LENGTH_REQUIRED"),
    VIDEO_SELFIE_SHOW_TUTORIALS("VIDEO_SELFIE_SHOW_TUTORIALS"),
    VIDEO_SELFIE_LIVENESS_ENABLED("VIDEO_SELFIE_LIVENESS_ENABLED"),
    VIDEO_SELFIE_ID_SCAN_ENABLED("VIDEO_SELFIE_ID_SCAN_ENABLED"),
    VIDEO_SELFIE_DOCUMENT_SCAN_ENABLED("VIDEO_SELFIE_DOCUMENT_SCAN_ENABLED"),
    VIDEO_SELFIE_VOICE_CONSENT_ENABLED("VIDEO_SELFIE_VOICE_CONSENT_ENABLED"),
    USE_AS_SELFIE("USE_AS_SELFIE"),
    INCODE_WATCHLIST("INCODE_WATCHLIST"),
    WATCHLIST("WATCHLIST"),
    TAX_ID_VALIDATION("TAX_ID_VALIDATION"),
    ML_CONSENT("ML_CONSENT"),
    ML_CONSENT_US_FORMAT("ML_CONSENT_US_FORMAT"),
    ML_CONSENT_GDPR_FORMAT("ML_CONSENT_GDPR_FORMAT"),
    ASSISTED_ONBOARDING("ASSISTED_ONBOARDING"),
    NFC_SCAN("NFC_SCAN"),
    NFC_SCAN_SYMBOL_CHECK_SCREEN("NFC_SCAN_SYMBOL_CHECK_SCREEN"),
    NFC_SCAN_VALIDATION("NFC_SCAN_VALIDATION"),
    LOGIN("LOGIN"),
    ANTIFRAUD("ANTIFRAUD"),
    BIOMETRIC_CONSENT("BIOMETRIC_CONSENT"),
    FINISH_GPT("FINISH_GPT"),
    /**
     * Both government-validation constants report the same module name, and that name contains a
     * space rather than an underscore.
     */
    GOVT_VALIDATION_PROVISIONING("GOVERNMENT VALIDATION"),
    GOVT_VALIDATION("GOVERNMENT VALIDATION"),
    DYNAMIC_FORMS("DYNAMIC_FORMS"),
    SHOW_RESULTS("SHOW_RESULTS"),
    CUSTOM_FIELDS("CUSTOM_FIELDS"),
    /**
     * UNDEFINED is an ordinary constant, so isSupported("UNDEFINED") returns true and
     * safeValueOf("UNDEFINED") returns it.
     */
    UNDEFINED("UNDEFINED");
    private final String moduleName;

    Modules(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Checks if this is a supported module
     */
    public static boolean isSupported(String enumString) {
        // Compares against name() case-sensitively, so "qr_scan" is unsupported while "QR_SCAN"
        // is. A null argument returns false because equals is called on the non-null constant
        // name.
        for (Modules e : Modules.values()) {
            if (e.name().equals(enumString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like valueOf, but returns null instead of throwing for an unknown, differently cased
     * or null key, so callers must handle a null result.
     */
    public static Modules safeValueOf(String key) {
        for (Modules ft : Modules.values()) {
            if (ft.name().equals(key)) {
                return ft;
            }
        }
        return null;
    }

    public final String getModuleName() {
        return moduleName;
    }


}
