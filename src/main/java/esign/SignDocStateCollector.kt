/*
 * Collects e-sign states from a flow into the signing fragment's views, and the kind flag picks
 * which flow it serves. Kind 0 drives the PDF loading stage: the sign button, the PDF progress bar
 * and, on success, the page list. Every other kind drives the signing stage's progress bar and
 * logs an analytics event on ErrorState. Each emitted value must be an ESignState, or the cast
 * throws.
 */
package esign

import com.bravirex.sdk_components.analytics.Analytics.track as analyticsOnEvent
import android.util.Log
import androidx.core.view.isVisible
import com.bravirex.sdk_components.feature.esign.SignDocFragment
import app.dynamicinput.AnalyticsEventType
import kotlinx.coroutines.flow.FlowCollector
import app.analytics.document.AnalyticsEvent as StepAnalyticsEvent

internal class SignDocStateCollector(
    private val fragment: SignDocFragment,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                when (val state = value as ESignState) {
                    is ReadyState -> {
                        // While the PDF is loading, the sign button stays disabled so the user
                        // cannot sign a document not yet shown.
                        fragment.binding.btnSign.isEnabled = false
                        fragment.binding.pbPdfLoading.isVisible = true
                    }

                    is SuccessState -> {
                        // Button state depends on the fragment's own rule, not just on the load
                        // having finished.
                        fragment.binding.btnSign.isEnabled = fragment.shouldEnableSignBtn()
                        fragment.binding.pbPdfLoading.isVisible = false
                        val pdfPath = state.pdfPath
                        // The page list is built only once a local PDF path is known.
                        fragment.setUpRecyclerView(pdfPath)
                    }

                    is DefaultState -> {
                        fragment.binding.btnSign.isEnabled = fragment.shouldEnableSignBtn()
                        fragment.binding.pbPdfLoading.isVisible = false
                    }

                    else -> Log.d("DefaultLogger", "ESignVm Screen State: $value")
                }
            }

            else -> {
                // The state is only matched here, so no binding is needed.
                when (value as ESignState) {
                    is ReadyState -> fragment.binding.pbSigning.isVisible = true

                    is ErrorState -> {
                        // ErrorState hides the progress bar and also tracks a provider-selected
                        // event with the step count; SigningErrorState only hides the bar.
                        fragment.binding.pbSigning.isVisible = false
                        analyticsOnEvent(
                            event = StepAnalyticsEvent(
                                AnalyticsEventType.ESIGN_INIT_PROVIDER_SELECTED,
                                fragment.eSignVM.stepCount,
                                null
                            )
                        )
                    }

                    is SigningErrorState -> fragment.binding.pbSigning.isVisible = false
                    else -> Log.d("DefaultLogger", "ESignVm Verification State: $value")
                }
            }
        }
    }
}
