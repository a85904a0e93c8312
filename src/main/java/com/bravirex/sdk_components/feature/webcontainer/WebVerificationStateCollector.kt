/*
 * Turns each WebViewState emitted on a flow into effects on the owning WebVerificationFragment: it
 * shows or hides the fragment's root view, tracks analytics, and navigates to the next step, an
 * error screen or the exit screen. The collector keeps no state of its own and works only through
 * the fragment's binding, navigation and view model. The CloseState and InterruptState branches
 * write IdleState back to the view model's stateFlow, and the IdleState branch does nothing, so
 * the flow settles after those states.
 */
package com.bravirex.sdk_components.feature.webcontainer

import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import errordata.createErrorScreenInputData
import app.dynamicinput.AnalyticsEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import resources.R
import app.uploadstate.FailedUploadState
import webview.CloseState
import webview.ErrorState
import webview.HandshakeState
import webview.IdleState
import webview.InterruptState
import webview.LoadingState
import webview.SkipState
import webview.TimeoutState
import webview.WebViewState

internal class WebVerificationStateCollector(
    private val fragment: WebVerificationFragment
) : FlowCollector<WebViewState> {
    override suspend fun emit(value: WebViewState) {
        when (value) {
            is LoadingState -> {
                fragment.binding.root.visibility = View.VISIBLE
            }

            is HandshakeState -> {
                fragment.binding.root.visibility = View.INVISIBLE
                // setUpObserver runs on the main thread in the view's lifecycle scope, so it is
                // cancelled if the view is destroyed first, and emit returns without waiting for
                // it.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.setUpObserver()
                }
            }

            is CloseState -> {
                Analytics.track(
                    AnalyticsEvent(
                        fragment.webVerificationStep.retrievingUrl,
                        AnalyticsEventType("redirected")
                    )
                )
                fragment.navigation.navigateToNextStep()
                // A StateFlow skips assignments equal to its current value, so moving back to
                // IdleState after navigating lets the same state be delivered again later.
                fragment.viewModel.stateFlow.value = IdleState
            }

            is TimeoutState -> {
                fragment.binding.root.visibility = View.INVISIBLE
                // The page load is stopped before leaving, so the web view does not keep loading
                // behind the error screen.
                fragment.binding.wvWebVerification.stopLoading()
                // The timeout is reported as a failed upload with retryCount 0 and code "408",
                // under an empty first argument.
                Analytics.track(AnalyticsEvent("", FailedUploadState(retryCount = 0, errorMessage = "Web Url loading Timeout", errorCode = "408")))
                val errorScreenInputData =
                    createErrorScreenInputData(
                        fragment.getString(R.string.metamap_label_timeout),
                        fragment.getString(R.string.metamap_label_check_your_internet),
                        confirmBtnText = fragment.getString(R.string.metamap_label_retry)
                    )
                fragment.navigation.navigateTo(BaseErrorFragment.newInstance(errorScreenInputData))
            }

            is ErrorState -> {
                // Unlike the timeout branch, this one neither stops loading nor tracks analytics,
                // and its error screen has only a title and a retry button.
                fragment.binding.root.visibility = View.INVISIBLE
                val errorScreenInputData =
                    createErrorScreenInputData(
                        fragment.getString(R.string.metamap_label_something_went_wrong),
                        confirmBtnText = fragment.getString(R.string.metamap_label_retry)
                    )
                fragment.navigation.navigateTo(BaseErrorFragment.newInstance(errorScreenInputData))
            }

            is InterruptState -> {
                // stateFlow is reset before navigating to the exit screen.
                fragment.viewModel.stateFlow.value = IdleState
                fragment.binding.root.visibility = View.INVISIBLE
                fragment.navigation.navigateTo(ExitFragment.destination())
            }

            is IdleState -> {
                // nothing to do while idle
            }

            is SkipState -> {
                // This branch leaves stateFlow at SkipState.
                fragment.binding.root.visibility = View.INVISIBLE
                fragment.navigation.navigateToNextStep()
            }
        }
    }
}
