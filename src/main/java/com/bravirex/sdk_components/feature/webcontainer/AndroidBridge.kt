/*
 * Receives messages posted by the web page's JavaScript. Each known message type is mapped onto a
 * state written to the host view model's stateFlow. Analytics events are recorded for handshake,
 * error and skip.
 */
package com.bravirex.sdk_components.feature.webcontainer

import com.bravirex.sdk_components.analytics.Analytics
import android.webkit.JavascriptInterface
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import app.uploadstate.FailedUploadState
import webview.CloseState
import webview.ErrorState
import webview.HandshakeState
import webview.InterruptState
import webview.SkipState

internal class AndroidBridge(
    private val host: WebVerificationVm,
    private val verificationType: String
) {

    /**
     * This annotation exposes the method to page script, and WebView calls it on its own bridge
     * thread rather than the main thread.
     */
    @JavascriptInterface
    fun postMessage(messageType: String, payload: String?) {
        val state = host
        // Matching is exact and case-sensitive against the companion constants. Any other type has
        // no branch, so it is silently ignored.
        when (messageType) {
            HANDSHAKE -> {
                state.stateFlow.value = HandshakeState
                // Only a handshake marks page loading as finished on the host.
                state.loadingFinished = true
                Analytics.track(AnalyticsEvent(verificationType, AnalyticsEventType(0.toShort())))
            }

            CLOSE -> {
                state.stateFlow.value = CloseState
            }

            INTERRUPT -> {
                state.stateFlow.value = InterruptState
            }

            ERROR -> {
                state.stateFlow.value = ErrorState
                // payload.toString() turns a null payload into the text "null" in the failure
                // event.
                Analytics.track(AnalyticsEvent(verificationType, FailedUploadState(0, "OTHER", payload.toString())))
            }

            SKIP -> {
                state.stateFlow.value = SkipState
                Analytics.track(AnalyticsEvent(verificationType, AnalyticsEventType(13)))
            }
        }
    }

    companion object {
        /**
         * These values must match exactly the type strings the page sends.
         */
        private const val HANDSHAKE = "Handshake"
        private const val CLOSE = "Close"
        private const val INTERRUPT = "Interrupt"
        private const val ERROR = "Error"
        private const val SKIP = "Skip"
    }
}
