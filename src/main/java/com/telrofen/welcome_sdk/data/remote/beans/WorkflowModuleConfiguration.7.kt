package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import util.IntMath

/**
 * Holds one workflow module's settings as flags, levels, sources and the list of screens. Every
 * field is a private constructor val with no setter, so the settings are fixed once an instance
 * exists.
 */
class WorkflowModuleConfiguration internal constructor(
    private val values: Boolean,
    private val cameraFacing: String,
    private val apiManager: String,
    private val consentType: MachineLearningConsent.ConsentType,
    private val commonConfig: Boolean,
    private val recognitionThresholdEnabled: Boolean,
    private val spoofThresholdEnabled: Boolean,
    private val valueFlag: Boolean,
    private val maskThresholdEnabled: Boolean,
    private val exitConfirmationLevel: Int,
    private val closeButtonLevel: Int,
    private val idRank: IdRank?,
    private val localizationLanguageEnabled: Boolean,
    private val idGlareThresholdEnabled: Boolean,
    private val spoofThresholdFlag: Boolean,
    private val delayedOnboardingIntroEnabled: Boolean,
    private val recognitionThresholdFlag: Boolean,
    private val themeConfigurationLevel: Int,
    private val idGlareLevel: Int,
    private val idBlurFlag: Boolean,
    private val closeButtonFlag: Boolean,
    private val localizationFlag: Boolean,
    private val exitConfirmationFlag: Boolean,
    private val matchType: FaceMatch.MatchType,
    private val recognitionThresholdOnboardSet: Boolean,
    private val recognitionThresholdOnboardFlag: Boolean,
    private val delayedOnboardingIntroFlag: Boolean,
    private val commonConfigBuilder: Boolean,
    private val spoofThresholdOnboard: Boolean,
    private val spoofThresholdOnboardSet: Boolean,
    private val idGlareThresholdOnboard: Boolean,
    private val idBlurLevelOnboard: Int,
    private val idGlareThresholdOnboardSet: Boolean,
    private val idBlurThresholdOnboard: Boolean,
    private val exitConfirmationOnboardSet: Boolean,
    private val localizationLanguageOnboard: Boolean,
    private val exitConfirmationSource: EKYC.DataInputSource,
    private val closeButtonOnboard: Boolean,
    private val closeButtonSource: EKYC.DataInputSource,
    private val delayedOnboardingIntroOnboardSet: Boolean,
    private val delayedOnboardingIntroSource: EKYC.DataInputSource,
    private val themeConfigurationOnboardSet: Boolean,
    private val localizationLanguageSource: EKYC.DataInputSource,
    private val themeConfigurationOnboard: Boolean,
    private val recognitionThresholdSource: EKYC.DataInputSource,
    private val maskThreshold: Boolean,
    private val idBlurSource: EKYC.DataInputSource,
    private val spoofThresholdSet: Boolean,
    private val idGlareSource: EKYC.DataInputSource,
    private val themeConfigurationSet: Boolean,
    private val localizationLanguageSet: Boolean,
    private val delayedOnboardingIntroSet: Boolean,
    private val closeButtonSet: Boolean,
    private val exitConfirmationSet: Boolean,
    private val build: Boolean,
    private val screens: List<DynamicForms.Screen>,
) {
    // Values of these accessors are resolved through the shared BuildConfig dispatcher.
    fun getRecognitionThreshold(): Int {
        // The cast to Int throws ClassCastException if the dispatcher returns another type for
        // this key, and NullPointerException if it returns null. The same applies to every
        // BuildConfig accessor below.
        return BuildConfig(arrayOf<Any?>(this), -286581438, 286581447, System.identityHashCode(this)) as Int
    }

    // Each accessor passes a fixed pair of keys to BuildConfig, together with this instance and
    // its identity hash. Changing either key changes which value comes back.
    fun getRecognitionThresholdonboard_recogKitFullRelease(): Int {
        return BuildConfig(arrayOf<Any?>(this), -1895939252, 1895939260, System.identityHashCode(this)) as Int
    }

    fun getShowCloseButtononboard_recogKitFullRelease(): Boolean {
        return BuildConfig(arrayOf<Any?>(this), 197492529, -197492523, System.identityHashCode(this)) as Boolean
    }

    fun getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease(): Boolean {
        val i = lastStep
        // The field is read into a local before the counter work, so the value returned is the one
        // read at entry.
        val spoofThresholdSet = this.spoofThresholdSet
        val i1 = i + 75
        stepCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 53 / 0
        }
        return spoofThresholdSet
    }

    fun getShowExitConfirmationonboard_recogKitFullRelease(): EKYC.DataInputSource {
        val i = stepCounter
        // Returns idBlurSource as stored, with no change. Besides that, the only effect is
        // advancing lastStep.
        val idBlurSource = this.idBlurSource
        // lastStep stays within 0..127 because stepCounter is never negative and the sum is taken
        // modulo 128.
        lastStep = (i + 75) % 128
        return idBlurSource
    }

    fun getSpoofThresholdonboard_recogKitFullRelease(): Boolean {
        return BuildConfig(arrayOf<Any?>(this), 1353539352, -1353539348, System.identityHashCode(this)) as Boolean
    }

    // The dispatcher result is cast to FaceMatch.MatchType, so any other return type fails at this
    // line.
    fun getThemeConfiguration(): FaceMatch.MatchType {
        return BuildConfig(arrayOf<Any?>(this), 1281569627, -1281569625,
                System.identityHashCode(this)) as FaceMatch.MatchType
    }

    fun getThemeConfigurationonboard_recogKitFullRelease(): Boolean {
        val i = lastStep + 71
        var i1 = i % 128
        stepCounter = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // Returns localizationLanguageSet as stored. The counter updates around it leave the
        // returned value unchanged.
        val localizationLanguageSet = this.localizationLanguageSet
        i1 += 73
        lastStep = i1 % 128
        return localizationLanguageSet
    }

    override fun hashCode(): Int {
        // Each Boolean field adds 1 when true and 0 when false, then the running total is
        // multiplied by 31. The order of fields fixes the result, so moving one changes every
        // hash.
        var values = if (this.values) 1 else 0
        val i = 1
        if (values == 1) {
            lastStep = (stepCounter + 31) % 128
            values = 1
        }
        val c = IntMath.hashStep(IntMath.hashStep(values * 31, 31, cameraFacing), 31, apiManager)
        // Enum and object fields add their own hashCode before the multiply by 31.
        val i1 = (consentType.hashCode() + c) * 31
        var i2 = if (commonConfig) 1 else 0
        if (i2 != 0) {
            stepCounter = (lastStep + 33) % 128
            i2 = 1
        }
        val i3 = (i1 + i2) * 31
        var recognitionThresholdEnabled = if (this.recognitionThresholdEnabled) 1 else 0
        val i4 = 0
        if (recognitionThresholdEnabled != 0) {
            var i5 = stepCounter
            val i6 = i5 + 81
            lastStep = i6 % 128
            recognitionThresholdEnabled = if (i6 % 2 != 0) 0 else 1
            i5 += 113
            lastStep = i5 % 128
        }
        val i5 = (i3 + recognitionThresholdEnabled) * 31
        var spoofThresholdEnabled = if (this.spoofThresholdEnabled) 1 else 0
        if (spoofThresholdEnabled != 0) {
            val i6 = lastStep + 101
            stepCounter = i6 % 128
            if (i6 % 2 == 0) {
                spoofThresholdEnabled = 0
            } else {
                spoofThresholdEnabled = 1
            }
        }
        val i6 = (i5 + spoofThresholdEnabled) * 31
        val valueFlag = if (this.valueFlag) 1 else 0
        val i7 = (i6 + (if (valueFlag != 0) 1 else valueFlag)) * 31
        val maskThresholdEnabled = if (this.maskThresholdEnabled) 1 else 0
        val i8 = (i7 + (if (maskThresholdEnabled != 0) 1 else maskThresholdEnabled)) * 31
        // Int levels are folded in through io.sentry.e_2.a with 31 as the multiplier, at the same
        // place in the sequence as the Boolean terms.
        val a = io.sentry.e_2.a(exitConfirmationLevel, i8, 31)
        val a1 = io.sentry.e_2.a(closeButtonLevel, a, 31)
        val idRank1 = idRank
        // A null idRank adds 0, the value of i4, so a missing rank hashes like a rank whose
        // hashCode is 0.
        val i9 = (a1 + (if (idRank1 != null) idRank1.hashCode() else i4)) * 31
        val localizationLanguageEnabled = if (this.localizationLanguageEnabled) 1 else 0
        val i10 = (i9 + (if (localizationLanguageEnabled != 0) 1 else localizationLanguageEnabled)) * 31
        var idGlareThresholdEnabled = if (this.idGlareThresholdEnabled) 1 else 0
        if (idGlareThresholdEnabled == 1) {
            stepCounter = (lastStep + 5) % 128
            idGlareThresholdEnabled = 1
        }
        val i11 = (i10 + idGlareThresholdEnabled) * 31
        val spoofThresholdFlag = if (this.spoofThresholdFlag) 1 else 0
        val i12 = (i11 + (if (spoofThresholdFlag != 0) 1 else spoofThresholdFlag)) * 31
        val delayedOnboardingIntroEnabled = if (this.delayedOnboardingIntroEnabled) 1 else 0
        val i13 = (i12 + (if (delayedOnboardingIntroEnabled != 0) 1 else delayedOnboardingIntroEnabled)) * 31
        val recognitionThresholdFlag = if (this.recognitionThresholdFlag) 1 else 0
        val i14 = (i13 + (if (recognitionThresholdFlag != 0) 1 else recognitionThresholdFlag)) * 31
        val a2 = io.sentry.e_2.a(themeConfigurationLevel, i14, 31)
        val a3 = io.sentry.e_2.a(idGlareLevel, a2, 31)
        val idBlurFlag = if (this.idBlurFlag) 1 else 0
        val i15 = (a3 + (if (idBlurFlag != 0) 1 else idBlurFlag)) * 31
        val closeButtonFlag = if (this.closeButtonFlag) 1 else 0
        val i16 = (i15 + (if (closeButtonFlag != 0) 1 else closeButtonFlag)) * 31
        val localizationFlag = if (this.localizationFlag) 1 else 0
        val i17 = (i16 + (if (localizationFlag != 0) 1 else localizationFlag)) * 31
        val exitConfirmationFlag = if (this.exitConfirmationFlag) 1 else 0
        val i18 = (i17 + (if (exitConfirmationFlag != 0) 1 else exitConfirmationFlag)) * 31
        val i19 = (matchType.hashCode() + i18) * 31
        val recognitionThresholdOnboardSet = if (this.recognitionThresholdOnboardSet) 1 else 0
        val i20 = (i19 + (if (recognitionThresholdOnboardSet != 0) 1 else recognitionThresholdOnboardSet)) * 31
        val recognitionThresholdOnboardFlag = if (this.recognitionThresholdOnboardFlag) 1 else 0
        val i21 = (i20 + (if (recognitionThresholdOnboardFlag != 0) 1 else recognitionThresholdOnboardFlag)) * 31
        val delayedOnboardingIntroFlag = if (this.delayedOnboardingIntroFlag) 1 else 0
        val i22 = (i21 + (if (delayedOnboardingIntroFlag != 0) 1 else delayedOnboardingIntroFlag)) * 31
        val i23 = if (commonConfigBuilder) 1 else 0
        // In these ternaries the true branch gives 1 and the false branch gives the same 0, so
        // each term is still just 0 or 1.
        val i24 = (i22 + (if (i23 != 0) 1 else i23)) * 31
        val spoofThresholdOnboard = if (this.spoofThresholdOnboard) 1 else 0
        // This test compares with == 1 rather than != 0. The only values here are 0 and 1, so the
        // outcome is the same.
        val i25 = (i24 + (if (spoofThresholdOnboard == 1) 1 else spoofThresholdOnboard)) * 31
        val spoofThresholdOnboardSet = if (this.spoofThresholdOnboardSet) 1 else 0
        val i26 = (i25 + (if (spoofThresholdOnboardSet != 0) 1 else spoofThresholdOnboardSet)) * 31
        var idGlareThresholdOnboard = if (this.idGlareThresholdOnboard) 1 else 0
        if (idGlareThresholdOnboard == 1) {
            lastStep = (stepCounter + 59) % 128
            idGlareThresholdOnboard = 1
        }
        val i27 = (i26 + idGlareThresholdOnboard) * 31
        val a4 = io.sentry.e_2.a(idBlurLevelOnboard, i27, 31)
        val idGlareThresholdOnboardSet = if (this.idGlareThresholdOnboardSet) 1 else 0
        val i28 = (a4 + (if (idGlareThresholdOnboardSet != 0) 1 else idGlareThresholdOnboardSet)) * 31
        val idBlurThresholdOnboard = if (this.idBlurThresholdOnboard) 1 else 0
        val i29 = (i28 + (if (idBlurThresholdOnboard != 0) 1 else idBlurThresholdOnboard)) * 31
        val exitConfirmationOnboardSet = if (this.exitConfirmationOnboardSet) 1 else 0
        val i30 = (i29 + (if (exitConfirmationOnboardSet != 0) 1 else exitConfirmationOnboardSet)) * 31
        val localizationLanguageOnboard = if (this.localizationLanguageOnboard) 1 else 0
        val i31 = (i30 + (if (localizationLanguageOnboard != 0) 1 else localizationLanguageOnboard)) * 31
        // From here on, each DataInputSource hashCode sits between the Boolean terms, keeping the
        // same sequence as the constructor parameters.
        val i32 = (exitConfirmationSource.hashCode() + i31) * 31
        var closeButtonOnboard = if (this.closeButtonOnboard) 1 else 0
        if (closeButtonOnboard != 0) {
            stepCounter = (lastStep + 27) % 128
            closeButtonOnboard = 1
        }
        val i33 = (i32 + closeButtonOnboard) * 31
        val i34 = (closeButtonSource.hashCode() + i33) * 31
        val delayedOnboardingIntroOnboardSet = if (this.delayedOnboardingIntroOnboardSet) 1 else 0
        val i35 = (i34 + (if (delayedOnboardingIntroOnboardSet != 0) 1 else delayedOnboardingIntroOnboardSet)) * 31
        val i36 = (delayedOnboardingIntroSource.hashCode() + i35) * 31
        val themeConfigurationOnboardSet = if (this.themeConfigurationOnboardSet) 1 else 0
        val i37 = (i36 + (if (themeConfigurationOnboardSet != 0) 1 else themeConfigurationOnboardSet)) * 31
        val i38 = (localizationLanguageSource.hashCode() + i37) * 31
        val themeConfigurationOnboard = if (this.themeConfigurationOnboard) 1 else 0
        val i39 = (i38 + (if (themeConfigurationOnboard != 0) 1 else themeConfigurationOnboard)) * 31
        val i40 = (recognitionThresholdSource.hashCode() + i39) * 31
        val maskThreshold = if (this.maskThreshold) 1 else 0
        val i41 = (i40 + (if (maskThreshold != 0) 1 else maskThreshold)) * 31
        val i42 = (idBlurSource.hashCode() + i41) * 31
        val spoofThresholdSet = if (this.spoofThresholdSet) 1 else 0
        val i43 = (i42 + (if (spoofThresholdSet != 0) 1 else spoofThresholdSet)) * 31
        val i44 = (idGlareSource.hashCode() + i43) * 31
        val themeConfigurationSet = if (this.themeConfigurationSet) 1 else 0
        val i45 = (i44 + (if (themeConfigurationSet != 0) 1 else themeConfigurationSet)) * 31
        var localizationLanguageSet = if (this.localizationLanguageSet) 1 else 0
        if (localizationLanguageSet != 0) {
            stepCounter = (lastStep + 41) % 128
            localizationLanguageSet = 1
        }
        val i46 = (i45 + localizationLanguageSet) * 31
        val delayedOnboardingIntroSet = if (this.delayedOnboardingIntroSet) 1 else 0
        val i47 = (i46 + (if (delayedOnboardingIntroSet != 0) 1 else delayedOnboardingIntroSet)) * 31
        val closeButtonSet = if (this.closeButtonSet) 1 else 0
        val i48 = (i47 + (if (closeButtonSet != 0) 1 else closeButtonSet)) * 31
        var exitConfirmationSet = if (this.exitConfirmationSet) 1 else 0
        if (exitConfirmationSet != 0) {
            stepCounter = (lastStep + 21) % 128
            exitConfirmationSet = 1
        }
        val i49 = (i48 + exitConfirmationSet) * 31
        val build = if (this.build) 1 else 0
        // When build is true it adds i, which is 1. When build is false it adds 0, the same as the
        // other flags.
        val i50 = (i49 + (if (build == 0) build else i)) * 31
        // The screens list hash is added last without a final multiply by 31. Its hash follows the
        // List contract, so equal lists of equal screens give the same term.
        return screens.hashCode() + i50
    }

    companion object {
        // Step counters advanced by the accessors and by hashCode.
        private var lastStep: Int = 0
        private var stepCounter: Int = 0
    }
}
