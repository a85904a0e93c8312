/*
 * Builds a FlowConfig from a list of remote module descriptions by giving the wrapped
 * FlowConfig.Builder one step for each module that is present. setCameraFacingConfig runs every
 * add-if-needed method in a fixed order. Each method finds its module by name through hasModule,
 * or by the type of its ModuleConfiguration through findModuleConfiguration, and when it finds one
 * it builds the matching step and hands it to the builder. Several steps read more than one
 * configuration: the ID capture settings also shape ID info, face match and the second ID, and the
 * selfie settings feed the video selfie. build() gives the result and belongs after
 * setCameraFacingConfig. A companion holds a helper for the second face match and the routines
 * that produce the string the document capture step compares against.
 */
package com.telrofen.welcome_sdk.data.flowconfiguration

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionLoader
import com.telrofen.welcome_sdk.data.remote.beans.Module
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfiguration
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * Keeps one module list and one builder for its whole life, and every add method changes that same
 * builder, so calling setCameraFacingConfig a second time runs all the add calls again on it.
 */
class FlowConfigurator(private val modules: List<Module>, private val builder: FlowConfig.Builder) {

    /**
     * True when some module's decodedKey() equals the enum constant's name. For example, a module
     * whose key decodes to "QR_SCAN" matches Modules.QR_SCAN. An empty list gives false.
     */
    private fun hasModule(module: Modules) = modules.isNotEmpty() && modules.any { it.decodedKey() == module.name }

    /**
     * Maps every module to its configuration and returns the first one the predicate accepts, in
     * list order, or null when none does. Callers test with "is" and then cast the match to that
     * same subtype, so those casts cannot fail.
     */
    private fun findModuleConfiguration(predicate: (ModuleConfiguration) -> Boolean): ModuleConfiguration? =
        modules.map { it.configuration }.find(predicate)

    /**
     * Drives the whole flow, not only the camera: it turns off screen recording, then calls every
     * add method in this order and returns this so build() can be chained. The order matters in
     * two places. addCaptchaIfNeeded runs before addConferenceIfNeeded, which adds its own captcha
     * only when OTP is absent. addAntifraudIfNeeded runs before addCustomWatchlistIfNeeded, so the
     * contains check skips the repeat call made from there.
     */
    fun setCameraFacingConfig(internalConfig: IncodeWelcome.InternalConfig): FlowConfigurator {
        // Read once and passed, along with brightnessThreshold, only to the selfie step. No other
        // step uses internalConfig.
        val livenessDetectionMode = internalConfig.livenessDetectionMode
        disableScreenRecording()
        addMachineLearningConsentIfNeeded()
        addPhoneIfNeeded()
        addEmailIfNeeded()
        addNameIfNeeded()
        addIdScanIfNeeded()
        addIdInfoIfNeeded()
        addSecondIdScanIfNeeded()
        addSecondIdInfoIfNeeded()
        addNfcScanIfNeeded()
        addQrScanIfNeeded()
        addCurpValidationIfNeeded()
        addDocumentIfNeeded()
        addDocumentCaptureIfNeeded()
        addGeolocationIfNeeded()
        addSelfieIfNeeded(livenessDetectionMode, internalConfig.brightnessThreshold)
        addFaceMatchIfNeeded()
        addSecondFaceMatchIfNeeded()
        addGovernmentValidationIfNeeded()
        addUserConsentIfNeeded()
        addEkybIfNeeded()
        addEkycIfNeeded()
        addSignatureIfNeeded()
        addVideoSelfieIfNeeded()
        addCaptchaIfNeeded()
        addAesIfNeeded()
        addConferenceIfNeeded()
        addAntifraudIfNeeded()
        addCustomWatchlistIfNeeded()
        addResultsIfNeeded()
        addGlobalWatchlistIfNeeded()
        return this
    }

    /**
     * Returns whatever the builder produces. This class adds no steps on its own, so call it after
     * setCameraFacingConfig.
     */
    fun build(): FlowConfig = builder.build()

    private fun disableScreenRecording() {
        builder.configureScreenRecording(false, false)
    }

    /* MACHINE LEARNING CONSENT: Add if config exists. */
    private fun addMachineLearningConsentIfNeeded() {
        // Only the consent type is carried over from the remote configuration.
        findModuleConfiguration { it is ModuleConfiguration.MachineLearningConsentConfiguration }?.let {
            val consentConfig = it as ModuleConfiguration.MachineLearningConsentConfiguration
            builder.addMachineLearningConsent(
                MachineLearningConsent.Builder().setConsentType(consentConfig.consentType).build(),
            )
        }
    }

    /* EMAIL: Add if config exists. */
    private fun addEmailIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.EmailConfiguration }?.let {
            val emailConfig = it as ModuleConfiguration.EmailConfiguration
            // The OTP flag is the only email setting taken from the configuration.
            builder.addEmail(
                Email.Builder().setOtpVerificationEnabled(emailConfig.otpVerificationEnabled).build(),
            )
        }
    }

    private fun addNameIfNeeded() {
        // Name capture has no configuration, so the presence of the module by name is enough.
        if (hasModule(Modules.NAME_CAPTURE)) builder.addName()
    }

    private fun addAntifraudIfNeeded() {
        // The contains check lets this method run twice safely within one flow, since
        // addCustomWatchlistIfNeeded calls it again. Antifraud still needs the ANTIFRAUD module
        // itself to be listed.
        if (hasModule(Modules.ANTIFRAUD) && !builder.contains(Modules.ANTIFRAUD)) {
            builder.addAntifraud()
        }
    }

    /* AES: Add if config exists. */
    private fun addAesIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.AESConfiguration }?.let {
            val aesConfig = it as ModuleConfiguration.AESConfiguration
            // The upload and download flags are copied unchanged from the AES configuration.
            val aes = AES.Builder()
                .setUploadDocument(aesConfig.uploadDocument)
                .setDownloadDocument(aesConfig.downloadDocument)
                .build()
            builder.addAES(aes)
        }
    }

    /* PHONE: Add if config exists. */
    private fun addPhoneIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.PhoneConfiguration }?.let {
            val phoneConfig = it as ModuleConfiguration.PhoneConfiguration
            // Only the OTP flag comes from the configuration. The region prefix is fixed here, not
            // read remotely.
            builder.addPhone(
                Phone.Builder().setOtpVerificationEnabled(phoneConfig.otpVerificationEnabled)
                    .setDefaultRegionPrefix(-1).build(),
            )
        }
    }

    /* EKYC: Add if config exists. */
    private fun addEkycIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.EKYCConfiguration }?.let {
            val ekycConfig = it as ModuleConfiguration.EKYCConfiguration
            // Copies each verify flag and its source field one to one. No field is derived or
            // defaulted here.
            builder.addEKYC(
                EKYC.Builder().setVerifyName(ekycConfig.verifyName)
                    .setNameSource(ekycConfig.nameSource)
                    .setVerifyEmail(ekycConfig.verifyEmail)
                    .setVerifyAddress(ekycConfig.verifyAddress)
                    .setAddressSource(ekycConfig.addressSource)
                    .setVerifyPhone(ekycConfig.verifyPhone)
                    .setVerifyTaxId(ekycConfig.verifyTaxId)
                    .setVerifyDateOfBirth(ekycConfig.verifyDateOfBirth)
                    .setDateOfBirthSource(ekycConfig.dateOfBirthSource)
                    .setVerifyNationality(ekycConfig.verifyNationality)
                    .build(),
            )
        }
    }

    /* EKYB: Add if config exists. */
    private fun addEkybIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.EKYBConfiguration }?.let {
            val ekybConfig = it as ModuleConfiguration.EKYBConfiguration
            // The three visibility flags are copied unchanged from the EKYB configuration.
            builder.addEKYB(
                EKYB.Builder().setShowBusinessName(ekybConfig.showBusinessName)
                    .setShowAddress(ekybConfig.showAddress)
                    .setShowTaxId(ekybConfig.showTaxId).build(),
            )
        }
    }

    /* ID SCAN: Add the first ID if config exists. Also add ProcessId. */
    private fun addIdScanIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.IdCaptureConfiguration }?.let {
            val idCaptureConfig = it as ModuleConfiguration.IdCaptureConfiguration
            val idCategory = IdCategory.FIRST
            // The scan and its ProcessId share the FIRST category, which ties the processing step
            // to the first ID. The timeout and capture attempts come from the capture
            // configuration.
            builder.addID(
                IdScan.Builder().setShowIdTutorials(idCaptureConfig.showIdTutorials)
                    .setStreamFramesEnabled(idCaptureConfig.streamFramesEnabled)
                    .setIdType(idCaptureConfig.idType).setIdCategory(idCategory)
                    .setAutoCaptureTimeout(idCaptureConfig.autoCaptureTimeout)
                    .setCaptureAttempts(idCaptureConfig.captureAttempts).build(),
            )
                .addProcessId(ProcessId.Builder().setIdCategory(idCategory).build())
        }
    }

    /* ID SCAN: Add the second ID if config exists and enabled is true. Also add ProcessId. */
    private fun addSecondIdScanIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.IdCaptureConfiguration }?.let {
            val idCaptureConfig = it as ModuleConfiguration.IdCaptureConfiguration
            // Reuses the single IdCaptureConfiguration. Its enabled flag gates only this second
            // ID; the first ID is added without checking it. This scan passes no auto-capture
            // timeout or capture attempts, unlike the first.
            if (idCaptureConfig.enabled) {
                val idCategory = IdCategory.SECOND
                builder.addID(
                    IdScan.Builder().setShowIdTutorials(idCaptureConfig.showIdTutorials)
                        .setStreamFramesEnabled(idCaptureConfig.streamFramesEnabled)
                        .setIdType(idCaptureConfig.idType).setIdCategory(idCategory).build(),
                )
                    .addProcessId(ProcessId.Builder().setIdCategory(IdCategory.SECOND).build())
            }
        }
    }

    /* ID INFO: Add for the first ID if config exists. */
    private fun addIdInfoIfNeeded() {
        // Always tagged FIRST, and added whether or not a second ID is enabled.
        findModuleConfiguration { it is ModuleConfiguration.IdInfoConfiguration }?.let {
            val idInfoConfig = it as ModuleConfiguration.IdInfoConfiguration
            builder.addIdInfo(
                IdInfo.Builder().setEditableOcr(idInfoConfig.editableOcr)
                    .setIdCategory(IdCategory.FIRST).build(),
            )
        }
    }

    /* ID INFO: Add for the second ID if config exists and the second ID is enabled. */
    private fun addSecondIdInfoIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.IdInfoConfiguration }?.let {
            val idInfoConfig = it as ModuleConfiguration.IdInfoConfiguration
            // Needs both an IdInfoConfiguration and an IdCaptureConfiguration with enabled true,
            // otherwise nothing is added. The as? cast turns a missing capture configuration into
            // null instead of throwing.
            val idCaptureConfig = findModuleConfiguration { config -> config is ModuleConfiguration.IdCaptureConfiguration } as? ModuleConfiguration.IdCaptureConfiguration
            if (idCaptureConfig != null && idCaptureConfig.enabled) {
                builder.addIdInfo(
                    IdInfo.Builder().setEditableOcr(idInfoConfig.editableOcr)
                        .setIdCategory(IdCategory.SECOND).build(),
                )
            }
        }
    }

    /* NFC: Add if config exists. */
    private fun addNfcScanIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.NfcConfiguration }?.let {
            val nfcConfig = it as ModuleConfiguration.NfcConfiguration
            // The three NFC screen and processing flags are copied unchanged.
            builder.addNfcScan(
                NfcScan.Builder().setShowNfcSymbolConfirmationScreen(nfcConfig.showNfcSymbolConfirmationScreen)
                    .setProcessNfcData(nfcConfig.processNfcData)
                    .setShowInitialDataConfirmationScreen(nfcConfig.showInitialDataConfirmationScreen).build(),
            )
        }
    }

    private fun addQrScanIfNeeded() {
        // Like the other name-only steps below, this adds a step with no settings whenever the
        // module is listed.
        if (hasModule(Modules.QR_SCAN)) builder.addQRScan()
    }

    private fun addCurpValidationIfNeeded() {
        if (hasModule(Modules.CURP_VALIDATION)) builder.addCurpValidation()
    }

    private fun addGeolocationIfNeeded() {
        if (hasModule(Modules.GEOLOCATION)) builder.addGeolocation()
    }

    private fun addSignatureIfNeeded() {
        if (hasModule(Modules.SIGNATURE)) builder.addSignature(Signature.Builder().build())
    }

    /**
     * The captcha depends on the OTP module being present, not on a captcha module.
     * addConferenceIfNeeded relies on this when it decides whether to add a captcha of its own.
     */
    private fun addCaptchaIfNeeded() {
        if (hasModule(Modules.OTP)) builder.addCaptcha()
    }

    /* SELFIE: Add if config exists. */
    private fun addSelfieIfNeeded(
        livenessDetectionMode: SelfieScan.LivenessDetectionMode,
        brightnessThreshold: Double,
    ) {
        findModuleConfiguration { it is ModuleConfiguration.SelfieConfiguration }?.let {
            val selfieConfig = it as ModuleConfiguration.SelfieConfiguration
            // The mode is fixed to ENROLL and tutorials are always waited for. The liveness mode
            // and brightness threshold come from the caller's internal config; every other setting
            // comes from SelfieConfiguration.
            val selfie = SelfieScan.Builder().setCameraFacing(
                if (selfieConfig.frontCamera) CameraFacing.BACK else CameraFacing.FRONT,
            )
                .setShowTutorials(selfieConfig.showTutorials).setWaitForTutorials(true)
                .setMode(SelfieScan.Mode.ENROLL)
                .setLivenessDetectionMode(livenessDetectionMode)
                .setBrightnessThreshold(brightnessThreshold)
                .setEyesClosedCheckEnabled(selfieConfig.eyesClosedCheck)
                .setLensesCheckEnabled(selfieConfig.lensesCheck)
                .setMaskCheckEnabled(selfieConfig.maskCheck)
                .setBrightnessCheckEnabled(selfieConfig.brightnessCheck)
                .setStreamFramesEnabled(selfieConfig.streamFrames)
                .setAutoCaptureTimeout(selfieConfig.autoCaptureTimeout)
                .setCaptureAttempts(selfieConfig.captureAttempts).build()
            builder.addSelfieScan(selfie)
        }
    }

    /* FACE MATCH: Add if config exists. Also add ID CATEGORY if the second ID is enabled. */
    private fun addFaceMatchIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.FaceMatchConfiguration }?.let {
            val faceMatchConfig = it as ModuleConfiguration.FaceMatchConfiguration
            // Builds one match tagged FIRST, and tags SECOND on the same match when the second ID
            // is enabled. For example, with enabled set to true this adds one match covering FIRST
            // and SECOND, and addSecondFaceMatchIfNeeded then adds a separate ID_SELFIE match.
            val faceMatch = FaceMatch.Builder().setShowUserExists(true,)
                .setMatchType(faceMatchConfig.matchType)
                .setFaceMatchAnimationEnabled(faceMatchConfig.animationEnabled)
                .setIdCategory(IdCategory.FIRST,)
            val idCaptureConfig = findModuleConfiguration { config -> config is ModuleConfiguration.IdCaptureConfiguration } as? ModuleConfiguration.IdCaptureConfiguration
            // The let with == true counts a missing capture configuration as disabled.
            if (idCaptureConfig?.let { config -> config.enabled } == true) {
                faceMatch.addIdCategory(IdCategory.SECOND)
            }
            builder.addFaceMatch(faceMatch.build())
        }
    }

    /* FACE MATCH: Add an ID-to-selfie match for the second ID if it is enabled. */
    private fun addSecondFaceMatchIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.FaceMatchConfiguration }?.let {
            val faceMatchConfig = it as ModuleConfiguration.FaceMatchConfiguration
            val idCaptureConfig = findModuleConfiguration { config -> config is ModuleConfiguration.IdCaptureConfiguration } as? ModuleConfiguration.IdCaptureConfiguration
            if (idCaptureConfig != null && idCaptureConfig.enabled) {
                // Always uses ID_SELFIE, whatever matchType is configured. Only the animation flag
                // is taken from the face match configuration.
                builder.addFaceMatch(buildSecondFaceMatch(FaceMatch.MatchType.ID_SELFIE, faceMatchConfig.animationEnabled))
            }
        }
    }

    /* GOVERNMENT VALIDATION: Add if config exists. */
    private fun addGovernmentValidationIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.GovtValidationConfiguration }?.let {
            val validationConfig = it as ModuleConfiguration.GovtValidationConfiguration
            // Only skipAnimation is read from the validation configuration.
            builder.addGovernmentValidation(
                GovernmentValidation.Builder().setSkipAnimation(validationConfig.skipAnimation).build(),
            )
        }
    }

    /* USER CONSENT: Add if config exists. */
    private fun addUserConsentIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.UserConsentConfiguration }?.let {
            val consentConfig = it as ModuleConfiguration.UserConsentConfiguration
            // The title and content are passed through as they are, with no fallback in this
            // method.
            builder.addUserConsent(
                UserConsent.Builder().setTitle(consentConfig.title)
                    .setContent(consentConfig.content).build(),
            )
        }
    }

    /* VIDEO SELFIE: Add if config exists. Selfie checks are taken from the selfie config. */
    private fun addVideoSelfieIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.VideoOnboardingConfiguration }?.let {
            val videoConfig = it as ModuleConfiguration.VideoOnboardingConfiguration
            // The selfie mode is FACE_MATCH when faceMatchEnabled is true and SELFIE_MATCH
            // otherwise. The remaining video flags and the maximum length are copied from the
            // video configuration.
            val videoSelfie = VideoSelfie.Builder().setShowTutorials(videoConfig.showTutorials)
                .setSelfieMode(
                    if (videoConfig.faceMatchEnabled) VideoSelfie.SelfieMode.FACE_MATCH else VideoSelfie.SelfieMode.SELFIE_MATCH,
                )
                .setLivenessEnabled(videoConfig.livenessEnabled)
                .setIdScanEnabled(videoConfig.idScanEnabled)
                .setDocumentScanEnabled(videoConfig.documentScanEnabled)
                .setRandomQuestionsEnabled(videoConfig.voiceConsentEnabled && videoConfig.randomQuestionsCount > 0)
                .setRandomQuestionsCount(videoConfig.randomQuestionsCount)
                .setVoiceConsentEnabled(videoConfig.voiceConsentEnabled)
                .setMaxVideoLength(videoConfig.maxVideoLength)
            val selfieConfig = findModuleConfiguration { config -> config is ModuleConfiguration.SelfieConfiguration } as? ModuleConfiguration.SelfieConfiguration
            // Without a selfie configuration, the four checks keep the VideoSelfie.Builder
            // defaults and assisted onboarding is not enabled.
            if (selfieConfig != null) {
                videoSelfie.setEyesClosedCheckEnabled(selfieConfig.eyesClosedCheck)
                    .setLensesCheckEnabled(selfieConfig.lensesCheck)
                    .setMaskCheckEnabled(selfieConfig.maskCheck)
                    .setBrightnessCheckEnabled(selfieConfig.brightnessCheck)
                // Assisted onboarding follows the selfie configuration's frontCamera flag.
                if (selfieConfig.frontCamera) {
                    videoSelfie.setAssistedOnboardingEnabled()
                }
            }
            builder.addVideoSelfie(videoSelfie.build())
        }
    }

    /* CONFERENCE: Add if the module exists, with a captcha first when configured and OTP is absent. */
    private fun addConferenceIfNeeded() {
        if (hasModule(Modules.CONFERENCE)) {
            val conferenceConfig = findModuleConfiguration { it is ModuleConfiguration.VideoConferenceConfiguration } as? ModuleConfiguration.VideoConferenceConfiguration
            // When OTP is listed, addCaptchaIfNeeded has already added a captcha earlier in the
            // flow, so this adds one only when OTP is absent. That keeps it to a single captcha. A
            // missing conference configuration means no captcha, but the conference is still
            // added.
            if (conferenceConfig != null && conferenceConfig.captchaEnabled && !hasModule(Modules.OTP)) {
                builder.addCaptcha()
            }
            builder.addConference()
        }
    }

    private fun addCustomWatchlistIfNeeded() {
        // addAntifraudIfNeeded adds antifraud here only if the ANTIFRAUD module is listed and the
        // builder does not already hold it. Because the flow calls it earlier, this call normally
        // adds nothing. The custom watchlist is added either way.
        if (hasModule(Modules.INCODE_WATCHLIST)) {
            // Antifraud is added together with the custom watchlist
            addAntifraudIfNeeded()
            builder.addCustomWatchlist()
        }
    }

    private fun addResultsIfNeeded() {
        // Results are added just before the global watchlist, which is the last step in the flow.
        if (hasModule(Modules.SHOW_RESULTS)) {
            builder.addResults()
        }
    }

    private fun addGlobalWatchlistIfNeeded() {
        if (hasModule(Modules.WATCHLIST)) {
            builder.addGlobalWatchlist()
        }
    }

    /* DOCUMENT: Add Address document if config exists. */
    private fun addDocumentIfNeeded() {
        // No field of AddressConfiguration is read; its presence alone adds an address statement
        // scan with tutorials on. Together with addDocumentCaptureIfNeeded, this can put two
        // document scans in the flow.
        findModuleConfiguration { it is ModuleConfiguration.AddressConfiguration }?.let {
            builder.addDocumentScan(
                DocumentScan.Builder().setShowTutorials(true)
                    .setDocumentType(DocumentType.ADDRESS_STATEMENT)
                    .build(),
            )
        }
    }

    /* DOCUMENT: Add captured document if config exists; its type string selects the document type. */
    private fun addDocumentCaptureIfNeeded() {
        findModuleConfiguration { it is ModuleConfiguration.DocumentCaptureConfiguration }?.let {
            val documentConfig = it as ModuleConfiguration.DocumentCaptureConfiguration
            // decryptString fills this one-slot array with the type string that selects the
            // address statement. It is computed again on every call, not cached.
            val addressType = arrayOfNulls<Any>(1)
            decryptString(
                "",
                "",
                (12276 - Color.green(0)).toChar(),
                "\u0000\u0000\u0000\u0000",
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1234213618,
                addressType,
            )
            // Kotlin's == compares string contents, so intern() does not change the outcome. Any
            // other configured type falls back to OTHER_DOCUMENT_1.
            val documentType = if (documentConfig.documentType == (addressType[0] as String).intern()) {
                DocumentType.ADDRESS_STATEMENT
            } else {
                DocumentType.OTHER_DOCUMENT_1
            }
            builder.addDocumentScan(
                DocumentScan.Builder().setShowTutorials(true).setDocumentType(documentType).build(),
            )
        }
    }

    companion object {
        /**
         * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant and mixed into
         * every character decryptString produces. They are var, so reassigning one changes every
         * later result.
         */
        private var keyLong = 4676060209648423530L
        private var keyInt = 1617875562
        private var keyChar = '\u45ed'

        /**
         * Builds a finished FaceMatch for the SECOND ID with showUserExists on. It needs no
         * instance state, so it lives in the companion.
         */
        private fun buildSecondFaceMatch(matchType: FaceMatch.MatchType, animationEnabled: Boolean): FaceMatch =
            FaceMatch.Builder().setShowUserExists(true).setMatchType(matchType)
                .setIdCategory(IdCategory.SECOND).setFaceMatchAnimationEnabled(animationEnabled).build()

        // Decodes an obfuscated string into out[0].
        private fun decryptString(
            key: String?,
            data: String?,
            keyMask: Char,
            table: String?,
            tableShift: Int,
            out: Array<Any?>,
        ) {
            // key, table and data must be non-null, or the !! below throws NullPointerException.
            // The result has exactly one character for each data character.
            val tableChars = table?.toCharArray()
            val dataChars = data?.toCharArray()
            val keyChars = key?.toCharArray()
            val state = CipherState()
            // Work happens on copies of the key and table, so the updates made in each pass never
            // reach the arguments.
            val keyCopy = CharArray(keyChars!!.size)
            val tableCopy = CharArray(tableChars!!.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            // Before the loop, the first key character is XORed with keyMask and the third table
            // character is shifted by tableShift. The table therefore needs at least three
            // characters and the key at least one.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(dataChars!!.size)

            // state carries the position and a running output between the reflected calls. Each
            // pass writes result[state.index] and then advances it by one.
            state.index = 0
            while (state.index < result.size) {
                try {
                    // Each reflected Method is looked up once and stored in
                    // ReflectionLoader.methodCache under a fixed integer key. Later passes and
                    // later calls reuse it instead of loading the class again.
                    val methodCache = ReflectionLoader.methodCache
                    var keyIndexMethod = methodCache[-1061146696]
                    if (keyIndexMethod == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // The class comes from ReflectionLoader.loadClass with three computed
                        // arguments, and the method name comes from decodeBytes. The methods are
                        // static, so invoke gets null as the receiver.
                        val loaded = ReflectionLoader.loadClass(
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            46 - complexToFraction.compareTo(0.0f),
                            2073 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 2, name)
                        keyIndexMethod = loaded.getMethod(name[0] as String, Any::class.java)
                        methodCache[-1061146696] = keyIndexMethod
                    }
                    // Given state, the result picks which table character is read in this pass.
                    val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                    var tableIndexMethod = methodCache[-245091717]
                    if (tableIndexMethod == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val loaded = ReflectionLoader.loadClass(
                            packedPositionForGroup.compareTo(0L).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39,
                            ExpandableListView.getPackedPositionGroup(0L) + 2533,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        tableIndexMethod = loaded.getMethod(name[0] as String, Any::class.java)
                        methodCache[-245091717] = tableIndexMethod
                    }
                    // Given state, the result picks the key and table slot written back at the end
                    // of this pass.
                    val tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int

                    // Uses index mod 4, so the key copy needs at least four characters. The update
                    // call receives state, this product and the table character, and its effect
                    // appears in state.output further down.
                    val mixedKey = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[keyIndex]
                    var updateMethod = methodCache[-1807552047]
                    if (updateMethod == null) {
                        val loaded = ReflectionLoader.loadClass(
                            (20213 - View.MeasureSpec.getSize(0)).toChar(),
                            73 - Process.getGidForName(""),
                            194 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        ) as Class<*>
                        updateMethod = loaded.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[-1807552047] = updateMethod
                    }
                    (updateMethod as Method).invoke(null, state, mixedKey, tableChar.code)

                    // The mix call returns a character that replaces tableCopy[tableIndex], so
                    // later passes read a table that changes as the loop runs.
                    val mixedTable = keyCopy[tableIndex].code * 32718
                    val nextTableChar = tableCopy[keyIndex]
                    var mixMethod = methodCache[1613469844]
                    if (mixMethod == null) {
                        val loaded = ReflectionLoader.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 42106).toChar(),
                            52 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                            2845 - Drawable.resolveOpacity(0, 0),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        mixMethod = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[1613469844] = mixMethod
                    }
                    val mixed = (mixMethod as Method).invoke(null, mixedTable, nextTableChar.code) as Char

                    tableCopy[tableIndex] = mixed
                    // state.output is stored in the key copy and read straight back as the pad for
                    // this character.
                    keyCopy[tableIndex] = state.output
                    val stored = keyCopy[tableIndex]
                    val index = state.index
                    // The output character is the pad XOR the data character, further XORed with
                    // the three key fields after each is unmasked. The combined long is cut to 16
                    // bits by toInt().toChar().
                    result[index] = (
                        (stored.code xor dataChars[index].code).toLong() xor
                            (keyLong xor 0x40e4b3fc606ed26aL) xor
                            (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    state.index = index + 1
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked methods in
                    // InvocationTargetException. Rethrowing the cause shows callers the original
                    // exception, and a throwable with no cause passes through unchanged.
                    throw e.cause ?: e
                }
            }

            // The string is built and published only after every character has been computed.
            out[0] = String(result)
        }

        /**
         * Source bytes for decodeBytes. It is a nullable var, and decodeBytes checks it before its
         * loop.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Decodes a short name from the encoded bytes into out[0].
        private fun decodeBytes(
            offset: Byte,
            length: Short,
            count: Byte,
            out: Array<Any?>,
        ) {
            // The output length is 1 - 4*length, so length 0, as every caller passes, gives one
            // byte and a lastIndex of 0. The first byte is 104 - count, and each later byte adds
            // the next source byte to the running value, wrapping when cast to Byte.
            val scaledLength = length * 4
            var value = 104 - count
            val source = encodedBytes
            // The read position starts at 4 - 2*offset.
            var sourceIndex = 4 - offset * 2
            val decoded = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var position = -1
            // When source is null, the start value is raised by the start index, which then
            // advances. No source byte is read before the first write.
            if (source == null) {
                value += sourceIndex++
            }

            while (true) {
                position++
                decoded[position] = value.toByte()
                // The check comes right after each write, so with lastIndex 0 the method returns
                // without ever reading source. ISO_8859_1 maps each byte to exactly one character.
                if (position == lastIndex) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }

                // Throws NullPointerException if source is null and more bytes are still needed.
                val next = source!![sourceIndex]
                sourceIndex++
                value += next
            }
        }
    }
}
