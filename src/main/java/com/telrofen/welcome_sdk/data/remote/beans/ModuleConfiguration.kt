package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject

/**
 * Per-module settings of a flow, read from the "configuration" object of each module.
 */
sealed class ModuleConfiguration {

    class MachineLearningConsentConfiguration(
        val consentType: MachineLearningConsent.ConsentType,
        val title: String?,
        val content: String?
    ) : ModuleConfiguration()

    class UserConsentConfiguration(val title: String?, val content: String?) : ModuleConfiguration()

    class EmailConfiguration(val otpVerificationEnabled: Boolean) : ModuleConfiguration()

    class PhoneConfiguration(val otpVerificationEnabled: Boolean) : ModuleConfiguration()

    class AESConfiguration(val uploadDocument: Boolean, val downloadDocument: Boolean) : ModuleConfiguration()

    class EKYCConfiguration(
        val verifyName: Boolean,
        val nameSource: EKYC.DataInputSource,
        val verifyEmail: Boolean,
        val verifyAddress: Boolean,
        val addressSource: EKYC.DataInputSource,
        val verifyPhone: Boolean,
        val verifyTaxId: Boolean,
        val verifyDateOfBirth: Boolean,
        val dateOfBirthSource: EKYC.DataInputSource,
        val verifyNationality: Boolean
    ) : ModuleConfiguration()

    class EKYBConfiguration(
        val showBusinessName: Boolean,
        val showAddress: Boolean,
        val showTaxId: Boolean
    ) : ModuleConfiguration()

    class IdCaptureConfiguration(
        val enabled: Boolean,
        val idType: IdScan.IdType,
        val showIdTutorials: Boolean,
        val streamFramesEnabled: Boolean,
        val autoCaptureTimeout: Int,
        val captureAttempts: Int
    ) : ModuleConfiguration()

    class IdInfoConfiguration(val editableOcr: Boolean) : ModuleConfiguration()

    class NfcConfiguration(
        val processNfcData: Boolean,
        val showNfcSymbolConfirmationScreen: Boolean,
        val showInitialDataConfirmationScreen: Boolean
    ) : ModuleConfiguration()

    class SelfieConfiguration(
        val frontCamera: Boolean,
        val showTutorials: Boolean,
        val eyesClosedCheck: Boolean,
        val lensesCheck: Boolean,
        val maskCheck: Boolean,
        val brightnessCheck: Boolean,
        val streamFrames: Boolean,
        val autoCaptureTimeout: Int,
        val captureAttempts: Int
    ) : ModuleConfiguration()

    class FaceMatchConfiguration(val matchType: FaceMatch.MatchType, val animationEnabled: Boolean) :
        ModuleConfiguration()

    class GovtValidationConfiguration(val skipAnimation: Boolean) : ModuleConfiguration()

    class VideoOnboardingConfiguration(
        val showTutorials: Boolean,
        val livenessEnabled: Boolean,
        val idScanEnabled: Boolean,
        val documentScanEnabled: Boolean,
        val voiceConsentEnabled: Boolean,
        val randomQuestionsCount: Int,
        val maxVideoLength: Int,
        val faceMatchEnabled: Boolean
    ) : ModuleConfiguration()

    class VideoConferenceConfiguration(val captchaEnabled: Boolean) : ModuleConfiguration()

    class DocumentCaptureConfiguration(val documentType: String?) : ModuleConfiguration()

    class FinishGPTConfiguration(val value: String?) : ModuleConfiguration()

    object AddressConfiguration : ModuleConfiguration()

    /** A module that takes no settings. */
    object Default : ModuleConfiguration()

    companion object {
        private inline fun <reified E : Enum<E>> JSONObject.optEnum(key: String, fallback: E): E =
            enumValues<E>().firstOrNull { it.name == optString(key) } ?: fallback

        @JvmStatic
        fun fromJson(module: Modules, json: JSONObject): ModuleConfiguration = when (module) {
            Modules.ML_CONSENT -> MachineLearningConsentConfiguration(
                json.optEnum("consentType", MachineLearningConsent.ConsentType.US),
                json.optString("title", null),
                json.optString("content", null)
            )
            Modules.USER_CONSENT -> UserConsentConfiguration(json.optString("title", null), json.optString("content", null))
            Modules.EMAIL -> EmailConfiguration(json.optBoolean("otpVerification"))
            Modules.PHONE -> PhoneConfiguration(json.optBoolean("otpVerification"))
            Modules.AE_SIGNATURE -> AESConfiguration(json.optBoolean("uploadDocument"), json.optBoolean("downloadDocument"))
            Modules.EKYC -> EKYCConfiguration(
                json.optBoolean("verifyName"),
                json.optEnum("nameSource", EKYC.DataInputSource.USER_INPUT),
                json.optBoolean("verifyEmail"),
                json.optBoolean("verifyAddress"),
                json.optEnum("addressSource", EKYC.DataInputSource.USER_INPUT),
                json.optBoolean("verifyPhone"),
                json.optBoolean("verifyTaxId"),
                json.optBoolean("verifyDateOfBirth"),
                json.optEnum("dateOfBirthSource", EKYC.DataInputSource.USER_INPUT),
                json.optBoolean("verifyNationality")
            )
            Modules.EKYB -> EKYBConfiguration(
                json.optBoolean("showBusinessName"),
                json.optBoolean("showAddress"),
                json.optBoolean("showTaxId")
            )
            Modules.ID_CAPTURE -> IdCaptureConfiguration(
                json.optBoolean("enabled"),
                json.optEnum("idType", IdScan.IdType.ID),
                json.optBoolean("showIdTutorials"),
                json.optBoolean("streamFramesEnabled"),
                json.optInt("autoCaptureTimeout"),
                json.optInt("captureAttempts")
            )
            Modules.ID_OCR -> IdInfoConfiguration(json.optBoolean("editableOcr"))
            Modules.NFC_SCAN -> NfcConfiguration(
                json.optBoolean("processNfcData"),
                json.optBoolean("showNfcSymbolConfirmationScreen"),
                json.optBoolean("showInitialDataConfirmationScreen")
            )
            Modules.SELFIE -> SelfieConfiguration(
                json.optBoolean("frontCamera"),
                json.optBoolean("showTutorials"),
                json.optBoolean("eyesClosedCheck"),
                json.optBoolean("lensesCheck"),
                json.optBoolean("maskCheck"),
                json.optBoolean("brightnessCheck"),
                json.optBoolean("streamFrames"),
                json.optInt("autoCaptureTimeout"),
                json.optInt("captureAttempts")
            )
            Modules.FACE_MATCH -> FaceMatchConfiguration(
                json.optEnum("matchType", FaceMatch.MatchType.ID_SELFIE),
                json.optBoolean("animationEnabled")
            )
            Modules.GOVT_VALIDATION -> GovtValidationConfiguration(json.optBoolean("skipAnimation"))
            Modules.VIDEO_ONBOARDING -> VideoOnboardingConfiguration(
                json.optBoolean("showTutorials"),
                json.optBoolean("livenessEnabled"),
                json.optBoolean("idScanEnabled"),
                json.optBoolean("documentScanEnabled"),
                json.optBoolean("voiceConsentEnabled"),
                json.optInt("randomQuestionsCount"),
                json.optInt("maxVideoLength"),
                json.optBoolean("faceMatchEnabled")
            )
            Modules.CONFERENCE -> VideoConferenceConfiguration(json.optBoolean("captchaEnabled"))
            Modules.DOCUMENT_CAPTURE -> DocumentCaptureConfiguration(json.optString("documentType", null))
            Modules.FINISH_GPT -> FinishGPTConfiguration(json.optString("value", null))
            Modules.ADDRESS -> AddressConfiguration
            else -> Default
        }
    }
}
