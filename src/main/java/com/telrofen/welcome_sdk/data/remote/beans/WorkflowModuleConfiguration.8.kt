package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

class WorkflowModuleConfiguration {

    private val enabled: Boolean

    private val cameraFacing: String

    private val apiEndpoint: String?

    private val consentType: MachineLearningConsent.ConsentType

    private val exitConfirmationCode: Int

    private val closeButtonCode: Int

    private val showCloseButton: Boolean

    private val showDelayedIntro: Boolean

    private val themeConfigurationCode: Int

    private val idBlurThresholdEnabled: Boolean

    private val recognitionThresholdFlag: Boolean

    private val spoofThresholdFlag: Boolean

    private val idBlurThresholdCode: Int

    private val idGlareThresholdFlag: Boolean

    private val showExitConfirmationFlag: Boolean

    private val exitConfirmationSource: EKYC.DataInputSource?

    private val closeButtonFlag: Boolean

    private val closeButtonSource: EKYC.DataInputSource?

    private val delayedIntroScreenFlag: Boolean

    private val themeConfigurationFlag: Boolean

    private val localizationSource: EKYC.DataInputSource?

    private val recognitionThresholdSource: EKYC.DataInputSource?

    private val idBlurThresholdSource: EKYC.DataInputSource?

    private val idGlareThresholdSource: EKYC.DataInputSource?

    private val themeConfiguration: Boolean

    private val showDelayedOnboardingIntroScreen: Boolean

    private val useSdkBackButton: Boolean

    private val showExitConfirmation: Boolean

    private val licenseCheck: Boolean

    private val screenList: List<DynamicForms.Screen>

    fun getShowCloseButton(): Boolean {
        val next = guardCounter + 15
        guardState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return showCloseButton
    }

    fun getShowDelayedIntroFlag(): Boolean {
        var base = guardCounter
        val next = base + 77
        guardState = next % 128
        val parity = next % 2
        val result = this.showDelayedIntro
        if (parity == 0) {
            val trap = 65 / 0
        }
        base += 111
        guardState = base % 128
        return result
    }

    fun getThemeConfigurationCode(): Int {
        val next = guardState + 57
        guardCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return themeConfigurationCode
    }

    fun getScreens(): List<DynamicForms.Screen> {
        val next = guardCounter + 111
        guardState = next % 128
        val parity = next % 2
        val list = screenList
        if (parity == 0) {
            val trap = 88 / 0
        }
        return list
    }

    fun getShowExitConfirmationFlag(): Boolean {
        var base = guardState
        val next = base + 37
        guardCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.showExitConfirmationFlag
        base += 61
        guardCounter = base % 128
        if (base % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun getShowExitConfirmation(): Boolean {
        val next = guardState + 85
        var index = next % 128
        guardCounter = index
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.showExitConfirmation
        index++
        guardState = index % 128
        if (index % 2 == 0) {
            val trap = 72 / 0
        }
        return result
    }

    fun getExitConfirmationSource(): EKYC.DataInputSource? {
        val next = guardCounter + 49
        var index = next % 128
        guardState = index
        val parity = next % 2
        val result = this.exitConfirmationSource
        if (parity == 0) {
            val trap = 3 / 0
        }
        index += 51
        guardCounter = index % 128
        if (index % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun getThemeConfiguration(): Boolean {
        val next = guardCounter + 3
        var index = next % 128
        guardState = index
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.themeConfiguration
        index += 115
        guardCounter = index % 128
        if (index % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun getLicenseCheck(): Boolean {
        val next = guardCounter + 19
        guardState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return licenseCheck
    }

    fun getRecognitionThresholdFlag(): Boolean {
        return invokeIndirect(arrayOf<Any?>(this), 2064082684, -2064082677, System.identityHashCode(this)) as Boolean
    }

    fun getThemeConfigurationFlag(): Boolean {
        val next = guardState + 33
        guardCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return themeConfigurationFlag
    }

    fun getShowDelayedOnboardingIntroScreen(): Boolean {
        val next = guardCounter + 61
        var index = next % 128
        guardState = index
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.showDelayedOnboardingIntroScreen
        index += 19
        guardCounter = index % 128
        return result
    }

    fun getCloseButtonInputSource(): EKYC.DataInputSource? {
        return invokeIndirect(arrayOf<Any?>(this), 1429405297, -1429405294,
                System.identityHashCode(this)) as EKYC.DataInputSource?
    }

    fun getToggleCloseButtonFlag(): Boolean {
        guardState = (guardCounter + 99) % 128
        val index = guardState
        val result = this.closeButtonFlag
        guardCounter = (index + 67) % 128
        return result
    }

    fun getUseSdkBackButton(): Boolean {
        val base = guardCounter
        val result = this.useSdkBackButton
        guardState = (base + 95) % 128
        return result
    }

    override fun toString(): String {
        return invokeIndirect(arrayOf<Any?>(this), 1022410045, -1022410044, System.identityHashCode(this)) as String
    }

    companion object {
        private val guardBytes: ByteArray? = null
        private var guardIndex = 0
        private var guardStep = 0

        // Rolling counters advanced by every accessor; some parities deliberately throw.
        private var guardCounter = 0
        private var guardState = 0

        private var tableBytes: ByteArray? = null
        private const val TABLE_BASE = 0

        init {
            initTables()
        }

        private var tableIndex = 0
        private var tableStep = 1
        private var tableCounter = 0
        private var tableState = 1
        private var tableSeed = -1981027635
        private var tableChars = charArrayOf()
        private var tableKey = '\uec60'
    }
}
