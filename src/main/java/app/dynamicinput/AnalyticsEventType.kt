package app.dynamicinput

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState

/**
 * A state without data, known by its name alone (e.g. "codeObtained"). The numbered forms stand
 * for the fixed states: 0 (as Short) started, 12 verified, 13 skipped, 15 completed, 16 a button
 * click. The named states of the e-signature step stand in the companion.
 */
internal open class AnalyticsEventType(name: String) : UploadState(name) {

    constructor(code: Short) : this(if (code.toInt() == 0) "started" else code.toString())

    constructor(code: Int) : this(
        when (code) {
            12 -> "verified"
            13 -> "skipped"
            15 -> "completed"
            16 -> "buttonClick"
            else -> code.toString()
        }
    )

    companion object {
        val ONBOARDING_STEP_COMPLETED = AnalyticsEventType("onboardingStepCompleted")
        val ESIGN_INIT_REQUESTED = AnalyticsEventType("eSignInitRequested")
        val ESIGN_INIT_PROVIDER_SELECTED = AnalyticsEventType("eSignInitProviderSelected")
    }
}
