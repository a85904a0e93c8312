/*
 * Runs when the PDF list reports its end: it flags the fragment as scrolled, enables Next,
 * re-checks the sign button and tracks an analytics event.
 */
package com.bravirex.sdk_components.feature.esign

import app.analytics.document.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import com.bravirex.sdk_components.analytics.Analytics

internal class ScrollToEndAction(
    private val fragment: SignDocFragment
) : () -> Unit {
    override fun invoke() {
        fragment.scrolledToEnd = true
        fragment.binding.btnNext.isEnabled = true
        val etNameText = fragment.binding.etName.text.toString()
        // The scroll condition is not re-checked because it was just set; validateName also shows
        // or hides the error label.
        fragment.binding.btnSign.isEnabled = etNameText.isNotEmpty() && fragment.validateName()
        Analytics.track(
            AnalyticsEvent(
                client = AnalyticsEventType("scrolledToEnd"),
                kind = fragment.eSignVM.stepCount,
                null
            )
        )
    }
}
