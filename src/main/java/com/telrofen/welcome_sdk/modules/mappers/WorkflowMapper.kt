/*
 * Turns a workflow node received from the server into a configured BaseModule for the onboarding
 * flow. The public entry point and a few helpers do not call their targets directly. They pass an
 * argument array to dispatch, which computes a handler number from a selector and an offset and
 * routes to createModule, createUserConsent, resolveIdType or createEmail. createModule switches
 * on the node's module name and hands off to a per-module builder function. Each builder fetches
 * the node's WorkflowModuleConfiguration, copies the relevant settings into a module Builder, and
 * keeps the builder defaults when that configuration is null. The object holds no state, so calls
 * may come in any order.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleConfiguration
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Name
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Stateless mapper whose only public entry points are createBaseModule and dispatch; every private
 * builder returns a freshly built module for one node.
 */
@Suppress("SameParameterValue", "UNUSED_PARAMETER")
internal object WorkflowMapper {

    /**
     * Selector 596448548 plus offset -596448545 gives 3, so dispatch runs createModule with the
     * node wrapped in a one-element array. The timestamp used as noise does not change which
     * handler is chosen. The result is null when the module name is not recognised.
     */
    @JvmStatic
    fun createBaseModule(workflowNode: ResponseWorkflowNode): BaseModule? =
            dispatch(arrayOf(workflowNode), 596448548, -596448545, System.currentTimeMillis().toInt()) as BaseModule?

    private fun createModule(array: Array<Any?>): BaseModule? {
        // The array is the argument bundle handed over by dispatch; index 0 must hold a
        // ResponseWorkflowNode or this cast throws at runtime.
        val workflowNode = array[0] as ResponseWorkflowNode
        // The name string is compared with each enum constant's name by string equality, so it
        // must match exactly, including case.
        val moduleName = workflowNode.getModule().getName()
        when (moduleName) {
            // User consent and email are also built through dispatch: the offsets here sum to 1
            // and 0, which reach createUserConsent and dispatch's else branch (createEmail).
            Modules.USER_CONSENT.name ->
                return dispatch(arrayOf(workflowNode), -2042188424, 2042188425, System.currentTimeMillis().toInt())
                        as UserConsent?
            Modules.ML_CONSENT.name ->
                return createMachineLearningConsent(workflowNode)
            // Modules that need no per-node settings are constructed directly and never read the
            // node's configuration.
            Modules.NAME_CAPTURE.name ->
                return Name()
            Modules.PHONE.name ->
                return createPhone(workflowNode)
            Modules.EMAIL.name ->
                return dispatch(arrayOf(workflowNode), -1831990055, 1831990055, System.currentTimeMillis().toInt())
                        as Email?
            Modules.ID_CAPTURE.name ->
                return createIdScan(workflowNode)
            Modules.ID.name ->
                return createProcessId(workflowNode)
            Modules.NFC_SCAN.name ->
                return createNfcScan(workflowNode)
            Modules.SELFIE.name ->
                return createSelfieScan(workflowNode)
            Modules.FACE_MATCH.name ->
                return createFaceMatch(workflowNode)
            Modules.GEOLOCATION.name ->
                return Geolocation()
            Modules.INCODE_WATCHLIST.name ->
                return CustomWatchlist()
            Modules.WATCHLIST.name ->
                return GlobalWatchlist()
            // Both document capture kinds use DocumentScan; they differ only in the document type
            // the helper sets.
            Modules.DOCUMENT_CAPTURE.name ->
                return createOtherDocumentScan()
            Modules.ADDRESS.name ->
                return createAddressDocumentScan()
            Modules.AE_SIGNATURE.name ->
                return createAes(workflowNode)
            Modules.SIGNATURE.name ->
                return Signature.Builder().build()
            Modules.CURP_VALIDATION.name ->
                return CurpValidation.Builder().build()
            Modules.ID_OCR.name ->
                return createIdInfo(workflowNode)
            // Both government validation names produce the same module with the same settings.
            Modules.GOVT_VALIDATION.name, Modules.GOVT_VALIDATION_PROVISIONING.name ->
                return createGovernmentValidation(workflowNode)
            Modules.ANTIFRAUD.name ->
                return Antifraud()
            Modules.EKYB.name ->
                return createEkyb(workflowNode)
            Modules.EXTERNAL_VERIFICATION.name ->
                return createEkyc(workflowNode)
            Modules.CONFERENCE.name ->
                return Conference.Builder().build()
            Modules.VIDEO_ONBOARDING.name ->
                return createVideoSelfie(workflowNode)
            // Any name not listed above falls to the else branch and yields null, which
            // createBaseModule passes back to its caller.
            Modules.DYNAMIC_FORMS.name ->
                return createDynamicForms(workflowNode)
            else -> return null
        }
    }

    /**
     * The flags are packed with id first and passport second because resolveIdType reads them by
     * index. Offset and selector sum to 2, so dispatch runs resolveIdType; for example (true,
     * false) yields IdType.ID.
     */
    private fun idTypeOf(hasId: Boolean, hasPassport: Boolean): IdScan.IdType? =
            dispatch(arrayOf(hasId, hasPassport), -1521936035, 1521936037, System.currentTimeMillis().toInt())
                    as IdScan.IdType?

    private fun createUserConsentModule(workflowNode: ResponseWorkflowNode): UserConsent? =
            dispatch(arrayOf(workflowNode), -2042188424, 2042188425, System.currentTimeMillis().toInt()) as UserConsent?

    private fun createUserConsent(array: Array<Any?>): BaseModule {
        // Runs as dispatch handler 1; index 0 of the bundle must be the node.
        val workflowNode = array[0] as ResponseWorkflowNode
        // The configuration lookup below uses the same selector/offset pair as every builder in
        // this object, with the node's identity hash as noise.
        val userConsentBuilder = UserConsent.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Title and content are applied only when the lookup returned a configuration;
            // otherwise the builder keeps its defaults.
            userConsentBuilder.setTitle(it.getTitle())
            userConsentBuilder.setContent(it.getContent())
        }
        return userConsentBuilder.build()
    }

    private fun createEmailModule(workflowNode: ResponseWorkflowNode): Email? =
            dispatch(arrayOf(workflowNode), -1831990055, 1831990055, System.currentTimeMillis().toInt()) as Email?

    private fun createEmail(array: Array<Any?>): BaseModule {
        // Runs as dispatch's fallback, so any handler number other than 1, 2 or 3 ends up here and
        // still needs a ResponseWorkflowNode at index 0.
        val workflowNode = array[0] as ResponseWorkflowNode
        val emailBuilder = Email.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Email OTP verification follows the workflow setting only when a configuration
            // exists.
            emailBuilder.setOtpVerificationEnabled(it.isOtpVerificationEnabled())
        }
        return emailBuilder.build()
    }

    /**
     * Builds the same OTP setting as the email module, but it is called directly from createModule
     * instead of through dispatch.
     */
    private fun createPhone(workflowNode: ResponseWorkflowNode): BaseModule {
        val phoneBuilder = Phone.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            phoneBuilder.setOtpVerificationEnabled(it.isOtpVerificationEnabled())
        }
        return phoneBuilder.build()
    }

    private fun createMachineLearningConsent(workflowNode: ResponseWorkflowNode): BaseModule {
        val machineLearningConsentBuilder = MachineLearningConsent.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // The consent type is copied as given; a null configuration leaves the builder's
            // default type.
            machineLearningConsentBuilder.setConsentType(it.getConsentType())
        }
        return machineLearningConsentBuilder.build()
    }

    private fun createOtherDocumentScan(): BaseModule {
        val otherDocumentScanBuilder = DocumentScan.Builder()
        // Unlike the address variant, this one fixes the type to OTHER_DOCUMENT_1, and no node
        // settings are read.
        otherDocumentScanBuilder.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        return otherDocumentScanBuilder.build()
    }

    private fun createIdScan(workflowNode: ResponseWorkflowNode): BaseModule {
        val idScanBuilder = IdScan.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // The tutorials flag comes from WorkflowModuleConfiguration.dispatch and is cast to
            // non-null Boolean, so a null result fails at runtime.
            idScanBuilder.setShowIdTutorials(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    1582416235, -1582416235, System.identityHashCode(it)) as Boolean)
            // idTypeOf returns null when both or neither document kinds are allowed, and that null
            // is passed to the builder unchanged.
            idScanBuilder.setIdType(idTypeOf(
                    it.isIdAllowed(),
                    it.isPassportAllowed()))
            idScanBuilder.setStreamFramesEnabled(it.isIdStreamFramesEnabled())
            idScanBuilder.setAutoCaptureTimeout(it.getIdAutoCaptureTimeout())
            // The attempts count is also a non-null Int cast of a dispatch result.
            idScanBuilder.setCaptureAttempts(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    -286581438, 286581447, System.identityHashCode(it)) as Int)

            // Only a SECOND rank changes the category; any other rank keeps the builder's default.
            if (it.getIdRank() == IdRank.SECOND) {
                idScanBuilder.setIdCategory(IdCategory.SECOND)
            }
        }
        return idScanBuilder.build()
    }

    /**
     * Runs as dispatch handler 2 and expects two Booleans at indices 0 and 1. Traced: (false,
     * true) gives PASSPORT, and (true, true) or (false, false) gives null.
     */
    private fun resolveIdType(array: Array<Any?>): IdScan.IdType? {
        val hasId = array[0] as Boolean
        val hasPassport = array[1] as Boolean
        return when {
            // This case must come first: checked later, the hasId branch would match and return ID
            // when both kinds are allowed.
            hasId && hasPassport -> null
            hasId -> IdScan.IdType.ID
            hasPassport -> IdScan.IdType.PASSPORT
            else -> null
        }
    }

    private fun createProcessId(workflowNode: ResponseWorkflowNode): BaseModule {
        val processIdBuilder = ProcessId.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // As with the scan modules, only a SECOND rank sets the category here.
            if (it.getIdRank() === IdRank.SECOND) {
                processIdBuilder.setIdCategory(IdCategory.SECOND)
            }
        }
        return processIdBuilder.build()
    }

    private fun createSelfieScan(workflowNode: ResponseWorkflowNode): BaseModule {
        val selfieScanBuilder = SelfieScan.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Each selfie setting is copied one-to-one from the configuration; none of them is
            // derived.
            selfieScanBuilder.setShowTutorials(it.isShowSelfieTutorials())
            selfieScanBuilder.setLensesCheckEnabled(it.isLensesCheckEnabled())
            selfieScanBuilder.setMaskCheckEnabled(it.isMaskCheckEnabled())
            selfieScanBuilder.setStreamFramesEnabled(it.isSelfieStreamFramesEnabled())
            selfieScanBuilder.setAutoCaptureTimeout(it.getSelfieAutoCaptureTimeout())
            selfieScanBuilder.setCaptureAttempts(it.getSelfieCaptureAttempts())
            // Assisted onboarding can only be switched on here; a false flag simply skips the call
            // and leaves the builder's default.
            if (WorkflowModuleConfiguration.dispatch(arrayOf(it),
                            2115264170, -2115264165, System.identityHashCode(it)) as Boolean) {
                selfieScanBuilder.setAssistedOnboardingEnabled()
            }
        }
        return selfieScanBuilder.build()
    }

    private fun createGovernmentValidation(workflowNode: ResponseWorkflowNode): BaseModule {
        val governmentValidationBuilder = GovernmentValidation.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Only the animation-skip flag is taken from the configuration.
            governmentValidationBuilder.setSkipAnimation(it.isSkipAnimation())
        }
        return governmentValidationBuilder.build()
    }

    private fun createIdInfo(workflowNode: ResponseWorkflowNode): BaseModule {
        val idInfoBuilder = IdInfo.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Editable OCR is copied first, then the category follows the same SECOND-rank rule as
            // the scan modules.
            idInfoBuilder.setEditableOcr(it.isEditableOcr())
            if (it.getIdRank() === IdRank.SECOND) {
                idInfoBuilder.setIdCategory(IdCategory.SECOND)
            }
        }
        return idInfoBuilder.build()
    }

    private fun createFaceMatch(workflowNode: ResponseWorkflowNode): BaseModule {
        val faceMatchBuilder = FaceMatch.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // The match type is cast as nullable, so a null result from dispatch is accepted and
            // handed to the builder.
            faceMatchBuilder.setMatchType(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    1281569627, -1281569625, System.identityHashCode(it)) as FaceMatch.MatchType?)
            faceMatchBuilder.setFaceMatchAnimationEnabled(it.isFaceMatchAnimationEnabled())
            if (it.getIdRank() === IdRank.SECOND) {
                faceMatchBuilder.setIdCategory(IdCategory.SECOND)
            }
        }
        return faceMatchBuilder.build()
    }

    private fun createAddressDocumentScan(): BaseModule {
        val addressDocumentScanBuilder = DocumentScan.Builder()
        // Same shape as createOtherDocumentScan, but with ADDRESS_STATEMENT as the type.
        addressDocumentScanBuilder.setDocumentType(DocumentType.ADDRESS_STATEMENT)
        return addressDocumentScanBuilder.build()
    }

    private fun createNfcScan(workflowNode: ResponseWorkflowNode): BaseModule {
        val nfcScanBuilder = NfcScan.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // The three NFC flags are copied directly; with no configuration, the builder defaults
            // apply.
            nfcScanBuilder.setProcessNfcData(it.isProcessNfcData())
            nfcScanBuilder.setShowNfcSymbolConfirmationScreen(it.isShowNfcSymbolConfirmationScreen())
            nfcScanBuilder.setShowInitialDataConfirmationScreen(it.isShowInitialDataConfirmationScreen())
        }
        return nfcScanBuilder.build()
    }

    private fun createAes(workflowNode: ResponseWorkflowNode): BaseModule {
        val aesBuilder = AES.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Download and upload flags are independent, and both are set from the same
            // configuration.
            aesBuilder.setDownloadDocument(it.isDownloadDocument())
            aesBuilder.setUploadDocument(it.isUploadDocument())
        }
        return aesBuilder.build()
    }

    private fun createEkyb(workflowNode: ResponseWorkflowNode): BaseModule {
        val ekybBuilder = EKYB.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            ekybBuilder.setShowAddress(it.isShowAddress())
            // The business-name flag is fetched through dispatch and cast to non-null Boolean,
            // while the address and tax-id flags come from plain getters.
            ekybBuilder.setShowBusinessName(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    2064082684, -2064082677, System.identityHashCode(it)) as Boolean)
            ekybBuilder.setShowTaxId(it.isShowTaxId())
        }
        return ekybBuilder.build()
    }

    private fun createEkyc(workflowNode: ResponseWorkflowNode): BaseModule {
        val ekycBuilder = EKYC.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            ekycBuilder.setVerifyName(it.isVerifyName())
            ekycBuilder.setNameSource(it.getNameSource())
            ekycBuilder.setVerifyEmail(it.isVerifyEmail())
            ekycBuilder.setVerifyAddress(it.isVerifyAddress())
            // The address source is a nullable cast, so null is forwarded to the builder as is.
            ekycBuilder.setAddressSource(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    1429405297, -1429405294, System.identityHashCode(it)) as EKYC.DataInputSource?)
            ekycBuilder.setVerifyPhone(it.isVerifyPhone())
            // Tax-id verification comes through dispatch as a non-null Boolean cast.
            ekycBuilder.setVerifyTaxId(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    197492529, -197492523, System.identityHashCode(it)) as Boolean)
            ekycBuilder.setVerifyDateOfBirth(it.isVerifyDateOfBirth())
            ekycBuilder.setDateOfBirthSource(it.getDateOfBirthSource())
            ekycBuilder.setVerifyNationality(it.isVerifyNationality())
        }
        return ekycBuilder.build()
    }

    private fun createVideoSelfie(workflowNode: ResponseWorkflowNode): BaseModule {
        val videoSelfieBuilder = VideoSelfie.Builder()
        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            videoSelfieBuilder.setShowTutorials(it.isShowVideoSelfieTutorials())
            videoSelfieBuilder.setLivenessEnabled(it.isLivenessEnabled())
            videoSelfieBuilder.setIdScanEnabled(it.isIdScanEnabled())
            videoSelfieBuilder.setDocumentScanEnabled(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    1353539352, -1353539348, System.identityHashCode(it)) as Boolean)
            videoSelfieBuilder.setVoiceConsentEnabled(it.isVoiceConsentEnabled())
            // The count decides whether random questions are enabled at all: 0 or a negative value
            // leaves them off, and 3 enables them with a count of 3. The same dispatch call is
            // made again below to read the count.
            val randomQuestionsCount = WorkflowModuleConfiguration.dispatch(arrayOf(it),
                    -1895939252, 1895939260, System.identityHashCode(it)) as Int
            if (randomQuestionsCount > 0) {
                videoSelfieBuilder.setRandomQuestionsEnabled(true)
                videoSelfieBuilder.setRandomQuestionsCount(WorkflowModuleConfiguration.dispatch(arrayOf(it),
                        -1895939252, 1895939260, System.identityHashCode(it)) as Int)
            }
            // The selfie mode is changed only when face match is enabled; otherwise the builder's
            // default mode stays.
            val isFaceMatchEnabled = it.isFaceMatchEnabled()
            if (isFaceMatchEnabled) {
                videoSelfieBuilder.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
            }
        }
        return videoSelfieBuilder.build()
    }

    private fun createDynamicForms(workflowNode: ResponseWorkflowNode): BaseModule {
        val dynamicFormsBuilder = DynamicForms.Builder()

        (ResponseWorkflowNode.dispatch(arrayOf(workflowNode), 1160628489, -1160628489, System.identityHashCode(workflowNode))
                as WorkflowModuleConfiguration?)?.let {
            // Screens are passed through unchanged; a null configuration means no screens are
            // added.
            dynamicFormsBuilder.addScreens(it.getScreens())
        }

        return dynamicFormsBuilder.build()
    }

    /**
     * Shared router for this object's handlers. The args array is passed to the chosen handler
     * unchanged, so each caller must pack it in the layout that handler reads.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, offset: Int, noise: Int): Any? {
        // Mixed bitwise/arithmetic expression; it reduces to selector + offset and picks the handler.
        val invertedSelector = selector.inv()
        val combined = offset or noise
        // Traced with selector 1, offset 2 and noise 0: ~selector is -2, combined is 2, and the
        // terms give -930 + 2790 + 465 - 1858 - 464 = 3. With selector 0, offset 3 and noise 0 or
        // -1, the result is 3 in both cases, so noise leaves the choice unchanged.
        val target = (invertedSelector or combined) * 465 + ((offset or (noise or invertedSelector).inv()) * 930 +
                ((combined.inv() or invertedSelector) * -465 + (offset * -929 + selector * -464)))
        // Handler numbers: 1 builds user consent, 2 resolves the id type, 3 maps a node by module
        // name, and any other value, including 0 from the email callers, builds the email module.
        return when (target) {
            1 -> createUserConsent(args)
            2 -> resolveIdType(args)
            3 -> createModule(args)
            else -> createEmail(args)
        }
    }
}
