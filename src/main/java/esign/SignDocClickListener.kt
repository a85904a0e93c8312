/*
 * Handles the two buttons of the document-signing screen, chosen by the action flag. A non-zero
 * action tracks completion and sets the result to loading. It then stores a timestamped pair for
 * the current document in the view model's extras and emits the next document index. Action 0
 * opens the current document's file in an external PDF viewer through a FileProvider URI.
 */
package esign

import com.bravirex.sdk_components.analytics.Analytics.track as analyticsOnEvent
import events.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.feature.esign.SignDocFragment
import app.dynamicinput.AnalyticsEventType
import app.analytics.document.AnalyticsEvent as StepAnalyticsEvent
import java.io.File

class SignDocClickListener internal constructor(
    private val fragment: SignDocFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            // Any non-zero action counts as the sign/next button; only 0 takes the view-document
            // path.
            action != 0 -> {
                analyticsOnEvent(
                    event = AnalyticsEvent(
                        eventType = AnalyticsEventType.ONBOARDING_STEP_COMPLETED,
                        screenName = fragment.screenName,
                        buttonName = "nextButton"
                    )
                )
                val viewModel = fragment.eSignVM
                val docIndex = fragment.docIndex
                // Loading is set before the event is emitted, so observers see the busy state
                // before moving to the next document.
                viewModel.resultState.value = LoadingState.INSTANCE
                // docIndex must be a valid index into docsToSign; otherwise this lookup throws.
                val sign: DocToSign = viewModel.verificationStep.docsToSign[docIndex]
                val pair = viewModel.eSignRepo.timestampedDocPair(sign)
                // The pair's first value is the key and the second the value, so signing the same
                // document again overwrites its entry.
                viewModel.extras.put(pair.first, pair.second)
                // Emits the index of the next document; tryEmit does not suspend and returns false
                // if the flow cannot take the value.
                viewModel.events.tryEmit(docIndex + 1)
                analyticsOnEvent(
                    event = StepAnalyticsEvent(
                        AnalyticsEventType.ESIGN_INIT_REQUESTED,
                        viewModel.stepCount,
                        null
                    )
                )
            }

            else -> {
                // getOrNull makes an out-of-range index a silent no-op instead of a crash.
                val filePath = fragment.eSignVM.items.getOrNull(fragment.docIndex)
                filePath?.let { doc ->
                    val context = fragment.requireContext()
                    // The authority must match a provider declared with this package-based suffix,
                    // or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "${context.applicationContext.packageName}.metamap.provider",
                        File(doc)
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // The read grant lets the viewer app open the content URI without broad
                    // storage access.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "Download an App to open PDF", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
