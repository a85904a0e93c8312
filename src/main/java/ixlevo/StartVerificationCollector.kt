/*
 * Reacts to values emitted by one of two StartVerificationFragment state flows, chosen by type: 0
 * handles ConsentState and any other value handles TranslationState. Consent states drive the
 * progress indicator and show an error screen when consent is blocked. On acceptance, the code
 * either moves to the next reusable step or sends an analytics event describing the first
 * verification step and navigates to it. A loaded translation state rebuilds the fragment's
 * adapter, and other translation states are only logged.
 */
package ixlevo

import android.util.Log
import android.view.View
import com.bravirex.sdk_components.analytics.events.verification.VerificationAnalyticsEventFactory
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.featue_common.analyticsMapper.toAnalyticsName
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import errors.ErrorScreenFactory
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import extensions.getDocumentGroups
import extensions.getFlowKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import model.verification.VerificationInput
import requests.BiometryUploadRequest
import requests.DocumentRequestItem
import requests.DocumentsUploadRequest
import com.bravirex.sdk_components.analytics.Analytics
import utils.AppUtils

internal class StartVerificationCollector(
    private val fragment: StartVerificationFragment,
    private val type: Int,
) : FlowCollector<Any?> {

    /**
     * The value is cast to the state type chosen by type, so collecting a flow with the wrong type
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // consentState
                when (value as ConsentState) {
                    is ConsentBlocked -> {
                        // Progress is hidden before navigating to the error screen built from
                        // USER_CONSENT_BLOCKED.
                        fragment.binding.progress.visibility = View.GONE
                        fragment.navigation.navigateTo(
                            BaseErrorFragment.newInstance(
                                ErrorScreenFactory.forMediaVerificationError(
                                    MediaVerificationError.USER_CONSENT_BLOCKED,
                                    fragment.requireContext()
                                )
                            )
                        )
                    }

                    is ConsentLoading -> {
                        fragment.binding.progress.visibility = View.VISIBLE
                    }

                    is ConsentAccepted -> {
                        // The start-button event is tracked before navigating on either path.
                        fragment.binding.progress.visibility = View.GONE
                        Analytics.track(
                            event = AnalyticsEvent(
                                eventType = AnalyticsEventType(16),
                                screenName = fragment.screenName,
                                buttonName = "startButton"
                            )
                        )
                        // When reusageStartVerification is set, navigation moves on to its next
                        // step and no step analytics are sent.
                        if (fragment.reusageStartVerification) {
                            fragment.navigation.navigateToNextStep()
                        } else {
                            with(fragment.navigation) {
                                // first() throws NoSuchElementException if the flow has no steps.
                                val step: VerificationInput = verificationFlow.verificationSteps.first()
                                // ignoreUnknownKeys only affects decoding; here the instance only
                                // encodes the request objects to JSON elements.
                                val json = Json { ignoreUnknownKeys = true }
                                // Biometry and document steps are encoded from request objects;
                                // for example, a document step becomes its group plus one item per
                                // Document id. Other known steps become a plain JSON value, with
                                // the web step using its retrieving URL, and any other step type
                                // throws.
                                val stepJson = when (step) {
                                    is BiometryUpload -> {
                                        json.encodeToJsonElement(
                                            BiometryUploadRequest(step.biometryType.value)
                                        )
                                    }

                                    is DocumentVerificationStep -> {
                                        // filterIsInstance drops acceptable documents that are not
                                        // Document instances, so they add no item to the request.
                                        json.encodeToJsonElement(
                                            DocumentsUploadRequest(
                                                type = step.group,
                                                documents = step.acceptableDocuments.filterIsInstance<Document>().map {
                                                    DocumentRequestItem(it.id)
                                                })
                                        )
                                    }

                                    is SmsUpload -> AppUtils.jsonValue("phoneVerification")
                                    is ESignVerificationStep -> AppUtils.jsonValue("electronicSignature")
                                    is EmailVerification -> AppUtils.jsonValue("emailVerification")
                                    is WebVerificationStep -> AppUtils.jsonValue(step.retrievingUrl)
                                    is ConsentVerificationStep -> AppUtils.jsonValue("consentVerification")
                                    is LocationIntelligenceStep -> AppUtils.jsonValue("locationIntelligence")
                                    is VideoKYCStep -> AppUtils.jsonValue("videoKYC")
                                    else -> throw Exception("Unable to parse verification step")
                                }
                                // The event carries state 0, the encoded first step, each document
                                // group's analytics names, the step count and the flow key.
                                Analytics.track(
                                    event = VerificationAnalyticsEventFactory(
                                        analyticsState = AnalyticsEventType(0.toShort()),
                                        verificationStep = stepJson,
                                        requiredDocuments = verificationFlow.getDocumentGroups().map { documents ->
                                            documents.map { it.toAnalyticsName() }
                                        },
                                        retryCount = verificationFlow.verificationSteps.size,
                                        locale = verificationFlow.getFlowKey()
                                    )
                                )
                                // Index 0 is the same step that was just reported.
                                navigateToStep(0)
                            }
                        }
                    }

                    // Idle state leaves the progress indicator and screen unchanged.
                    IdleState -> {}
                }
            }

            else -> {
                // translationsState
                when (value as TranslationState) {
                    is TranslationsLoaded -> {
                        // Runs on each TranslationsLoaded emission.
                        fragment.initAdapter()
                    }

                    else -> {
                        // Any other translation state is only logged in its string form.
                        Log.d("DefaultLogger", "StartVerification TranslationState: $value")
                    }
                }
            }
        }
    }
}
