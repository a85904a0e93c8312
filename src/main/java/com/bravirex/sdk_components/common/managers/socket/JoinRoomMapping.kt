package com.bravirex.sdk_components.common.managers.socket

import android.graphics.Color
import app.joinroom.JoinRoomResponse
import app.joinroom.PrsProductResponse
import app.joinroom.VerificationFlowResponse
import app.joinroom.VerificationStepResponse
import app.util.toInputList
import app.verification.VerificationStepBuilder
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VerificationPatterns
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig
import com.bravirex.sdk_components.common.models.socket.response.join_room.appearance.AppearanceResponse
import model.verification.VerificationInput
import prs.PrsBuildConfig
import prs.PrsConfig
import prs.PrsProduct
import prs.PrsSettings
import prs.PrsStep
import verification.VerificationInputs
import verification.steps.VerificationStepFactory

/**
 * Turns a join-room answer into what the program walks through: the native steps of the flow in
 * order, followed or preceded by the web steps that [merlinManager] builds from the web container
 * configs, then the web steps of the products that [prsManager] builds.
 */
internal fun JoinRoomResponse.toVerificationInputs(
    merlinManager: VerificationStepBuilder,
    prsManager: VerificationStepFactory,
): VerificationInputs {
    val inputs = toInputList(inputs.orEmpty())
    val webConfigs = webContainerConfigs.map {
        WebContainerConfig(
            it.inputID,
            it.iconURI ?: "",
            it.retrievingURI,
            it.translationURI,
            if (it.order == WebContainerConfig.Order.AFTER.label) WebContainerConfig.Order.AFTER else WebContainerConfig.Order.BEFORE,
        )
    }
    val nativeSteps = ArrayList(verificationFlowResponse.verificationSteps.mapNotNull { it.toVerificationInput(verificationFlowResponse.verificationPatterns.brazilCreditCheck) })
    val steps = merlinManager.buildVerificationSteps(nativeSteps, ArrayList(inputs), ArrayList(webConfigs))
    steps.addAll(prsManager.buildWebSteps(products?.map { it.toPrsProduct() }, ArrayList(inputs)))
    return VerificationInputs(
        verificationFlow = verificationFlowResponse.toVerificationFlow(steps),
        inputs = inputs,
        webContainerConfig = webConfigs,
        sdkConfig = sdkConfigResponse?.let { SdkConfig(it.privacyPolicyUri) },
        consentDetails = consentDetailsResponse?.let {
            ConsentDetails(
                consentText = it.consentText ?: "",
                link = it.link ?: "",
                consentPrivacyPolicyFileUrl = it.consentPrivacyPolicyFileUrl ?: "",
                consentPrivacyPolicyId = it.consentPrivacyPolicyId ?: "",
                consentTextId = it.consentTextId ?: "",
                showCheckBox = it.showCheckBox ?: false,
                buttonText = it.buttonText,
            )
        },
    )
}

private fun VerificationFlowResponse.toVerificationFlow(steps: List<VerificationInput>) = VerificationFlow(
    id = id,
    name = name,
    verificationSteps = steps,
    denyUploadsFromMobileGallery = denyUploadsFromMobileGallery,
    pinnedCountries = pinnedCountries,
    supportedCountries = supportedCountries,
    logoUrl = logoUrl,
    ipValidation = ipValidation?.let { response -> IpValidation(response.allowedRegions.orEmpty().mapNotNull { it.country }) },
    verificationPatterns = VerificationPatterns(verificationPatterns.brazilCreditCheck, verificationPatterns.colombianCreditCheck),
    appearanceData = appearance.toAppearanceData(),
)

/**
 * The step for the input a flow step fills; a step of a kind the program has no screen for is left
 * out. An additional-consents step carries whether the flow runs the Brazilian credit check.
 */
private fun VerificationStepResponse.toVerificationInput(brazilCreditCheck: Boolean): VerificationInput? {
    val input = inputId ?: id
    return when (input) {
        InputIdType.DOCUMENT_PHOTO.value ->
            DocumentVerificationStep(documents.mapNotNull { it.toDocument() }, group, omittable, input)
        InputIdType.SELFIE_PHOTO.value -> BiometryUpload(BiometryType.SELFIE, input)
        InputIdType.SELFIE_VIDEO.value -> BiometryUpload(BiometryType.SELFIE_VIDEO, input)
        InputIdType.VOICE_VIDEO.value -> BiometryUpload(BiometryType.VOICE_LIVENESS, input)
        InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.value ->
            EmailVerification(omittable, attemptCount ?: 0, attemptTimer ?: 0)
        InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.value -> SmsUpload(omittable, skipOTPSMS)
        InputIdType.ADDITIONAL_CONSENTS.value -> ConsentVerificationStep(brazilCreditCheck)
        InputIdType.GEOLOCATION_DATA.value -> locationAccuracyParams?.let {
            LocationIntelligenceStep(LocationIntelligenceFlowData(it.mandatory, it.accuracy, it.timeout))
        }
        InputIdType.VIDEO_AGREEMENT.value -> videoAgreement?.let { VideoKYCStep(VideoKycFlowData(it.videoConsentText)) }
        InputIdType.ELECTRONIC_SIGNATURE_WITH_FULL_NAME.value -> ESignVerificationStep(
            ArrayList(electronicSignatureDocuments.map { DocToSign(it.id, it.originalDocument.publicUrl ?: "") }),
            electronicSignature?.acceptanceCriteria?.isTouchSignRequired ?: false,
        )
        else -> null
    }
}

private fun String.toDocument(): Document? = when (this) {
    "passport" -> Passport()
    "national-id" -> NationalId()
    "driving-license" -> DrivingLicense()
    "proof-of-residency" -> ProofOfResidency()
    else -> null
}

private fun PrsProductResponse.toPrsProduct() = PrsProduct(
    name,
    prsConfigResponse.let {
        PrsConfig(
            PrsBuildConfig(
                PrsStep(
                    it.buildConfigResponse.stepResponse.iconUri,
                    it.buildConfigResponse.stepResponse.translationsUri,
                    it.buildConfigResponse.stepResponse.params,
                ),
                PrsSettings(it.buildConfigResponse.settingsResponse.inputs),
            ),
            it.buildName,
            it.resultsBuildUri,
            it.settingsBuildUri,
            it.stepBuildUri,
            it.version,
        )
    },
)

/**
 * The flow's colour scheme is its accent colour; the other colours are the SDK's own (the values
 * of its colour resources).
 */
private fun AppearanceResponse?.toAppearanceData(): AppearanceData {
    val accent = this?.colorScheme?.value?.let { runCatching { Color.parseColor(it) }.getOrNull() }
    val text = Color.parseColor("#FF232939")
    val secondaryText = Color.parseColor("#FF8B8E97")
    return AppearanceData(
        hasAccentColor = accent != null,
        accentColor = accent ?: Color.parseColor("#FF5A67F2"),
        errorColor = Color.parseColor("#FFE53935"),
        warningColor = Color.parseColor("#FFFFA000"),
        successColor = Color.parseColor("#FF5AC794"),
        progressBarColor = accent ?: Color.parseColor("#FF5A67F2"),
        backgroundColor = Color.WHITE,
        backgroundAltColor = Color.WHITE,
        bodyTextColor = text,
        titleTextColor = text,
        subTitleTextColor = secondaryText,
        labelTextColor = secondaryText,
        lineColor = secondaryText,
        borderColor = secondaryText,
        shouldDisplayedPoweredByMetamap = true,
    )
}
