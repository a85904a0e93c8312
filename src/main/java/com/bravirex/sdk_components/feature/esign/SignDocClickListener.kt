/*
 * Handles the sign button on a document screen. It tracks the click for analytics, then accepts
 * the shown document with the typed signature on the IO dispatcher.
 */
package com.bravirex.sdk_components.feature.esign

import events.AnalyticsEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.widget.appearance.BorderedEditText
import app.dynamicinput.AnalyticsEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bravirex.sdk_components.analytics.Analytics

internal class SignDocClickListener(
    private val fragment: SignDocFragment,
    private val editText: BorderedEditText
) : View.OnClickListener {

    override fun onClick(v: View) {
        Analytics.track(
            AnalyticsEvent(
                AnalyticsEventType(16),
                fragment.screenName,
                "signButton"
            )
        )

        with(fragment) {
            // Read the inputs before launching so the coroutine works on the values at click time
            val eSignVM = fragment.eSignVM
            val signature = editText.text.toString()
            val index = docIndex
            // viewModelScope keeps the acceptance running after the fragment's view goes away,
            // until the view model itself is cleared.
            eSignVM.viewModelScope.launch(Dispatchers.IO) {
                eSignVM.acceptDoc(index, signature)
            }
        }
    }
}
