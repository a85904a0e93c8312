package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Every accessor and equals() read and write the two counters in the companion object, so a call
 * on one instance changes what a call on any other instance does next.
 */
class WorkflowModuleConfiguration(
    private val valuesFlag: Boolean,
    private val cameraFacing: String?,
    private val apiManager: String?,
    private val consentType: MachineLearningConsent.ConsentType?,
    private val commonConfigFlag: Boolean,
    private val recognitionThresholdOption: Boolean,
    private val spoofThresholdOption: Boolean,
    private val valueFlag: Boolean,
    private val maskThresholdOption: Boolean,
    private val exitConfirmationMode: Int,
    private val closeButtonMode: Int,
    private val idRank: IdRank?,
    private val localizationLanguageOption: Boolean,
    private val idGlareThresholdOption: Boolean,
    private val spoofThresholdFlag: Boolean,
    private val delayedIntroScreenMode: Boolean,
    private val recognitionThresholdFlag: Boolean,
    private val themeConfigurationValue: Int,
    private val idGlareIndex: Int,
    private val idBlurFlag: Boolean,
    private val showCloseButtonFlag: Boolean,
    private val localizationLanguageFlag: Boolean,
    private val showExitConfirmationFlag: Boolean,
    private val themeMatchType: FaceMatch.MatchType?,
    private val recognitionThresholdReleaseSetting: Boolean,
    private val recognitionThresholdReleaseOption: Boolean,
    private val showDelayedIntroFlag: Boolean,
    private val commonConfigBuilderFlag: Boolean,
    private val spoofThresholdReleaseOption: Boolean,
    private val spoofThresholdReleaseSetting: Boolean,
    private val idGlareReleaseOption: Boolean,
    private val idBlurReleaseValue: Int,
    private val idGlareReleaseSetting: Boolean,
    private val idBlurReleaseOption: Boolean,
    private val exitConfirmationReleaseSetting: Boolean,
    private val localizationReleaseOption: Boolean,
    private val exitConfirmationReleaseSource: EKYC.DataInputSource?,
    private val closeButtonReleaseOption: Boolean,
    private val closeButtonReleaseSource: EKYC.DataInputSource?,
    private val delayedIntroReleaseSetting: Boolean,
    private val delayedIntroReleaseSource: EKYC.DataInputSource?,
    private val themeReleaseSetting: Boolean,
    private val localizationReleaseSource: EKYC.DataInputSource?,
    private val themeReleaseOption: Boolean,
    private val recognitionThresholdSource: EKYC.DataInputSource?,
    private val maskThresholdSetting: Boolean,
    private val idBlurThresholdSource: EKYC.DataInputSource?,
    private val spoofThresholdSetting: Boolean,
    private val idGlareThresholdSource: EKYC.DataInputSource?,
    private val themeConfigurationSetting: Boolean,
    private val localizationLanguageSetting: Boolean,
    private val delayedIntroScreenSetting: Boolean,
    private val closeButtonSetting: Boolean,
    private val exitConfirmationSetting: Boolean,
    private val buildFlag: Boolean,
    private val dynamicFormScreens: List<DynamicForms.Screen>?
) {
    fun idBlurReleaseOption(): Boolean {
        // Never throws. It only moves primaryCounter to (secondaryCounter + 9) % 128; for example,
        // 10 becomes 19.
        val counter = secondaryCounter
        val value = this.idBlurReleaseOption
        primaryCounter = (counter + 9) % 128
        return value
    }

    fun commonConfigBuilderFlag(): Boolean {
        val counter = secondaryCounter
        val value = commonConfigBuilderFlag
        // The sum is odd exactly when secondaryCounter is even. From the starting value 0 this
        // gives 59, so the first call on a fresh counter state throws.
        val next = counter + 59
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun idGlareIndex(): Int {
        // primaryCounter is written before the parity check, so the counter still moves when the
        // call throws. An even secondaryCounter gives an odd sum and an ArithmeticException.
        val next = secondaryCounter + 63
        primaryCounter = next % 128
        val parity = next % 2
        val value = this.idGlareIndex
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    fun showDelayedIntroFlag(): Boolean {
        val counter = secondaryCounter
        val value = this.showDelayedIntroFlag
        primaryCounter = (counter + 71) % 128
        return value
    }

    fun showExitConfirmationFlag(): Boolean {
        val counter = primaryCounter
        val value = this.showExitConfirmationFlag
        secondaryCounter = (counter + 93) % 128
        return value
    }

    fun recognitionThresholdReleaseOption(): Boolean {
        val counter = primaryCounter
        val value = this.recognitionThresholdReleaseOption
        secondaryCounter = (counter + 119) % 128
        return value
    }

    fun idGlareReleaseOption(): Boolean {
        val counter = secondaryCounter
        val value = this.idGlareReleaseOption
        primaryCounter = (counter + 63) % 128
        return value
    }

    fun recognitionThresholdReleaseSetting(): Boolean {
        // This throws when primaryCounter is odd. Otherwise both counters move: from primary 0,
        // next is 59, secondary becomes 59 and primary becomes (59 + 49) % 128 = 108.
        val next = primaryCounter + 59
        var reduced = next % 128
        secondaryCounter = reduced
        val parity = next % 2
        val value = this.recognitionThresholdReleaseSetting
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        reduced += 49
        primaryCounter = reduced % 128
        return value
    }

    fun localizationLanguageFlag(): Boolean {
        val counter = primaryCounter
        val value = this.localizationLanguageFlag
        // Adding an odd step flips parity, so an odd primaryCounter gives an even sum and a
        // NullPointerException. secondaryCounter is written first either way.
        val next = counter + 75
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun spoofThresholdReleaseOption(): Boolean {
        val counter = primaryCounter
        val value = this.spoofThresholdReleaseOption
        // Same rule as above with step 123: this throws when primaryCounter is odd.
        val next = counter + 123
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Fields are checked in declaration order and the first mismatch decides the result.
    // Enum-typed fields are compared by identity. Nullable strings and the screen list use ==, so
    // two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WorkflowModuleConfiguration) {
            return false
        }
        val configuration = other
        if (valuesFlag != configuration.valuesFlag) {
            return false
        }
        if (cameraFacing != configuration.cameraFacing) {
            return false
        }
        if (apiManager != configuration.apiManager) {
            return false
        }
        if (consentType !== configuration.consentType) {
            return false
        }
        if (commonConfigFlag != configuration.commonConfigFlag) {
            return false
        }
        if (recognitionThresholdOption != configuration.recognitionThresholdOption) {
            return false
        }
        if (spoofThresholdOption != configuration.spoofThresholdOption) {
            return false
        }
        if (valueFlag != configuration.valueFlag) {
            // A valueFlag mismatch does not always return false. The result is true when
            // secondaryCounter is even, since 0 + 35 is odd.
            val next = secondaryCounter + 35
            primaryCounter = next % 128
            return next % 2 != 0
        }
        if (maskThresholdOption != configuration.maskThresholdOption) {
            return false
        }
        if (exitConfirmationMode != configuration.exitConfirmationMode) {
            primaryCounter = (secondaryCounter + 89) % 128
            return false
        }
        if (closeButtonMode != configuration.closeButtonMode) {
            // A closeButtonMode mismatch returns true when primaryCounter is odd, for example 1 +
            // 79 = 80.
            val next = primaryCounter + 79
            secondaryCounter = next % 128
            return next % 2 == 0
        }
        if (idRank !== configuration.idRank) {
            return false
        }
        if (localizationLanguageOption != configuration.localizationLanguageOption) {
            return false
        }
        if (idGlareThresholdOption != configuration.idGlareThresholdOption) {
            return false
        }
        if (spoofThresholdFlag != configuration.spoofThresholdFlag) {
            return false
        }
        if (delayedIntroScreenMode != configuration.delayedIntroScreenMode) {
            return false
        }
        if (recognitionThresholdFlag != configuration.recognitionThresholdFlag) {
            return false
        }
        if (themeConfigurationValue != configuration.themeConfigurationValue) {
            return false
        }
        if (idGlareIndex != configuration.idGlareIndex) {
            secondaryCounter = (primaryCounter + 61) % 128
            return false
        }
        if (idBlurFlag != configuration.idBlurFlag) {
            return false
        }
        if (showCloseButtonFlag != configuration.showCloseButtonFlag) {
            return false
        }
        if (localizationLanguageFlag != configuration.localizationLanguageFlag) {
            return false
        }
        if (showExitConfirmationFlag != configuration.showExitConfirmationFlag) {
            primaryCounter = (secondaryCounter + 125) % 128
            return false
        }
        if (themeMatchType !== configuration.themeMatchType) {
            return false
        }
        if (recognitionThresholdReleaseSetting != configuration.recognitionThresholdReleaseSetting) {
            return false
        }
        if (recognitionThresholdReleaseOption != configuration.recognitionThresholdReleaseOption) {
            // A recognitionThresholdReleaseOption mismatch returns true when primaryCounter is
            // odd.
            val next = primaryCounter + 33
            secondaryCounter = next % 128
            return next % 2 == 0
        }
        if (showDelayedIntroFlag != configuration.showDelayedIntroFlag) {
            return false
        }
        if (commonConfigBuilderFlag != configuration.commonConfigBuilderFlag) {
            return false
        }
        if (spoofThresholdReleaseOption != configuration.spoofThresholdReleaseOption) {
            return false
        }
        if (spoofThresholdReleaseSetting != configuration.spoofThresholdReleaseSetting) {
            return false
        }
        if (idGlareReleaseOption != configuration.idGlareReleaseOption) {
            return false
        }
        if (idBlurReleaseValue != configuration.idBlurReleaseValue) {
            return false
        }
        if (idGlareReleaseSetting != configuration.idGlareReleaseSetting) {
            return false
        }
        if (idBlurReleaseOption != configuration.idBlurReleaseOption) {
            return false
        }
        if (exitConfirmationReleaseSetting != configuration.exitConfirmationReleaseSetting) {
            secondaryCounter = (primaryCounter + 119) % 128
            return false
        }
        if (localizationReleaseOption != configuration.localizationReleaseOption) {
            return false
        }
        if (exitConfirmationReleaseSource !== configuration.exitConfirmationReleaseSource) {
            return false
        }
        if (closeButtonReleaseOption != configuration.closeButtonReleaseOption) {
            return false
        }
        if (closeButtonReleaseSource !== configuration.closeButtonReleaseSource) {
            return false
        }
        if (delayedIntroReleaseSetting != configuration.delayedIntroReleaseSetting) {
            return false
        }
        if (delayedIntroReleaseSource !== configuration.delayedIntroReleaseSource) {
            return false
        }
        if (themeReleaseSetting != configuration.themeReleaseSetting) {
            return false
        }
        if (localizationReleaseSource !== configuration.localizationReleaseSource) {
            return false
        }
        if (themeReleaseOption != configuration.themeReleaseOption) {
            return false
        }
        if (recognitionThresholdSource !== configuration.recognitionThresholdSource) {
            primaryCounter = (secondaryCounter + 71) % 128
            return false
        }
        if (maskThresholdSetting != configuration.maskThresholdSetting) {
            return false
        }
        if (idBlurThresholdSource !== configuration.idBlurThresholdSource) {
            return false
        }
        if (spoofThresholdSetting != configuration.spoofThresholdSetting) {
            return false
        }
        if (idGlareThresholdSource !== configuration.idGlareThresholdSource) {
            return false
        }
        if (themeConfigurationSetting != configuration.themeConfigurationSetting) {
            // A themeConfigurationSetting mismatch returns true when primaryCounter is odd, and
            // false when it is even.
            val next = primaryCounter + 59
            secondaryCounter = next % 128
            return next % 2 == 0
        }
        if (localizationLanguageSetting != configuration.localizationLanguageSetting) {
            return false
        }
        if (delayedIntroScreenSetting != configuration.delayedIntroScreenSetting) {
            return false
        }
        if (closeButtonSetting != configuration.closeButtonSetting) {
            return false
        }
        if (exitConfirmationSetting != configuration.exitConfirmationSetting) {
            return false
        }
        if (buildFlag != configuration.buildFlag) {
            return false
        }
        // List equality compares elements in order, so the same screens in a different order are
        // not equal.
        if (dynamicFormScreens != configuration.dynamicFormScreens) {
            primaryCounter = (secondaryCounter + 61) % 128
            return false
        }
        return true
    }

    fun localizationLanguageOption(): Boolean {
        // %128 keeps parity, so secondaryCounter has the opposite parity to primaryCounter. The
        // sum with 89 then flips it back, which means this throws exactly when primaryCounter is
        // odd. For example, primary 1 gives secondary 14, then 103, which throws.
        secondaryCounter = (primaryCounter + 13) % 128
        val counter = secondaryCounter
        val value = this.localizationLanguageOption
        val next = counter + 89
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun delayedIntroReleaseSetting(): Boolean {
        // This throws when primaryCounter is odd; 43 is odd, so an odd counter gives an even sum.
        val next = primaryCounter + 43
        secondaryCounter = next % 128
        val parity = next % 2
        val value = this.delayedIntroReleaseSetting
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    fun spoofThresholdFlag(): Boolean {
        // primaryCounter takes the opposite parity of secondaryCounter, and adding 31 flips it
        // again. The call therefore throws when secondaryCounter is even; from 0, primary becomes
        // 109, then 140, which throws.
        primaryCounter = (secondaryCounter + 109) % 128
        val counter = primaryCounter
        val value = spoofThresholdFlag
        val next = counter + 31
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    fun localizationReleaseOption(): Boolean {
        var counter = secondaryCounter
        // This throws when secondaryCounter is even. The second check below repeats the same sum
        // and parity, so it can only pass once this one has passed.
        val next = counter + 89
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.localizationReleaseOption
        counter += 89
        primaryCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    // Resolved through the class's shared dispatcher.
    fun resolveFlag(): Boolean =
        dispatch(arrayOf<Any?>(this), 2115264170, -2115264165, System.identityHashCode(this)) as Boolean

    fun maskThresholdSetting(): Boolean {
        // This throws when primaryCounter is odd. secondaryCounter is updated before the throw.
        val next = primaryCounter + 75
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return maskThresholdSetting
    }

    companion object {
        // Rolling counters updated on each access; their parity drives the guard branches.
        private var primaryCounter = 0
        /**
         * Both counters stay in 0..127 because every write is reduced % 128. Only their parity
         * decides which branches throw or which mismatches in equals() return true. They are plain
         * unsynchronized statics, so concurrent calls can interleave their read-modify-write
         * steps.
         */
        private var secondaryCounter = 0
    }
}
