/*
 * Routes every value from a collected flow to one screen, view model or holder, choosing the
 * branch by the integer rule fixed at construction and casting target to the type that branch
 * expects. Most branches cast the value to the state type of one screen and react to it by
 * toggling progress views, tracking an analytics event, or driving navigation (popping
 * destinations, opening an error screen, or moving to the next step). Some branches write a reset
 * state back into a view model after handling an outcome, so a later emission of that state lands
 * in the branch that restores the screen. Rule and target must match: a mismatched pair, or a
 * value of the wrong type, fails with a ClassCastException on the first emission. Any rule outside
 * 0 to 25 falls to the last branch, which treats target as a VideoUploadFragment.
 */
package app.state

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.analytics.AnalyticsEventFactory as AnalyticsEvent
import com.bravirex.sdk_components.analytics.Analytics
import app.analytics.document.AnalyticsEvent as DocumentAnalyticsEvent
import app.uploadstate.FailedUploadState as FailStatus
import app.animation.FloatValueHolder
import app.camera.CamerasNotFound
import app.camera.RecordedEvent
import app.camera.RecordingRequested
import app.camera.RecordingReset
import app.camera.RecordingStarted
import app.camera.RecordingStopped
import app.camera.CameraEvent
import app.datastore.FinalState
import app.documents.DocumentRules
import app.dynamicinput.DynamicInputCompleted
import app.dynamicinput.DynamicInputFailed
import app.dynamicinput.DynamicInputMapper
import dynamicinputdata.DynamicInputLoadingState
import app.state2.IdleState
import app.dynamicinput.AnalyticsEventType as SuccessStatus
import app.email.submission.EmailSubmissionDone
import app.email.submission.EmailSubmissionError
import app.email.submission.EmailSubmissionFailed
import app.email.submission.EmailSubmissionFinished
import app.email.submission.EmailSubmissionResult
import app.email.submission.EmailSubmissionSent
import app.email.submission.EmailSubmissionSucceeded
import emailverification.EmailVerificationIdle
import verification.EmailVerificationCodeReady
import verification.EmailVerificationDone
import verification.EmailVerificationError
import verification.EmailVerificationLocked
import verification.EmailVerificationResult
import verification.EmailVerificationSucceeded
import esign.CancelledState
import esign.EmptyState
import esign.SuccessState2
import esign.VerificationErrorState
import esign.VerificationState
import androidx.core.view.animation.PathInterpolatorCompat as Interpolators
import app.util2.SqlHelper
import app.dynamicinput.DynamicInputFragmentFactory
import app.joinroom.InputProcessedData
import documents.DocumentOption
import documentanalytics.DocumentAnalyticsFactory as DocumentMappers
import countrypick.ItemPickListData as CountriesLoaded
import countrypick.CountryPickState as CountryPickEvent
import app.picker.StateProvincePickEvent
import app.picker.StatesLoaded
import androidx.core.util.Consumer as ViewHolderBinder
import app.requireddocs.RequiredDocsEvent
import app.requireddocs.RequiredDocsLoaded
import androidx.compose.runtime.MutableState as MutableValue
import androidx.transition.ChangeBounds as BoundsTransition
import androidx.transition.TransitionManager as TransitionRunner
import androidx.transition.Transition as ViewTransition
import app.state2.ReadyState
import kycstate.VideoKYCState
import androidx.window.layout.FoldingFeature as FoldingInfo
import errors.ErrorScreenFactory
import com.bravirex.sdk_components.R
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.StateProvincePickFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData
import com.bravirex.sdk_components.featue_common.ui.liveness.LivenessVideoUploadFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.VideoUploadFragment
import com.bravirex.sdk_components.feature.document.adapter.RequiredDocumentsAdapter
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import com.bravirex.sdk_components.feature.document.fragment.IxveNiaFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature.document.required_doc.RequiredDocumentsFragment
import com.bravirex.sdk_components.feature.email.email_submission.EmailSubmissionFragment
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import com.bravirex.sdk_components.feature.esign.ESignatureTouchSignFragment
import com.bravirex.sdk_components.feature.iprestrictions.fragment.IpCountryRestrictedFragment
import com.bravirex.sdk_components.feature.iprestrictions.fragment.VpnDetectedFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.prefetch.DataPrefetchFragment
import com.bravirex.sdk_components.feature.prefetch.DataPrefetchViewModel
import com.bravirex.sdk_components.feature.selfie.SelfieUploadFragment
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCCameraFragment
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCRationaleFragment
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCUploadFragment
import com.bravirex.sdk_components.feature.voice_liveness.VoiceLivenessFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import app.liveness.VideoUploadError
import app.liveness.VideoUploaded
import kotlinx.coroutines.flow.FlowCollector
import state.Failure
import state.Idle
import state.Loading
import state.PrefetchError
import state.PrefetchLoading
import state.PrimaryState
import state.State
import state.Success
import states.ConsentUploadState
import states.DocUploadState
import states.LivenessUploadState
import states.StepState

/**
 * A single collector type serves many unrelated flows; rule selects the handling branch and target
 * is the untyped receiver that branch casts. Both are fixed for the collector's lifetime, so each
 * collection site creates its own instance with the rule that matches its flow and receiver.
 */
class ViewStateCollector(
    val rule: Int,
    val target: Any
) : FlowCollector<Any?>
{

    /**
     * Called for each value the flow emits. Dispatch depends only on rule and never on the runtime
     * type of the value, so the same state type can be routed to different screens by different
     * rules.
     */
    override suspend fun emit(value: Any?) {
        when (rule) {

        // Rule 0 handles the result of a document skip request on the hint screen. The cast is
        // non-null, so a null value throws here.
        0 -> (value as DocumentFlowResult).let { result ->

            val frag = target as DocumentHintFragment

            // Idle restores the view values, Loading shows progress, SkipSuccess chooses between
            // dynamic input and the next step, ErrorResult shows a toast and resets the state; any
            // other value is ignored.
            when (result) {
                is Idle -> {
                    frag.setValues()
                }

                is Loading -> {
                    frag.showProgressBar()
                }

                is SkipSuccess -> {

                    // The upload response may be null; the check below then treats the skip as
                    // plain success and moves to the next step.
                    val response = result.docUploadResponse

                    // Dynamic input opens only when documentFields is non-null and
                    // isDynamicInputRequired is exactly true; a null flag counts as false.
                    // Example: fields present but the flag null leads to navigateToNextStep.
                    if (response?.documentFields != null
                        && response.isDynamicInputRequired == true
                    ) {

                        // The input array is built by mapping documentFields through
                        // DynamicInputMapper; when imagesDynamicInputExtract is present, one
                        // DynamicInputImageDto with the front and back URLs is placed first.
                        // Example: three mapped fields plus images give a four-element array with
                        // the image DTO at index 0. The document's country name becomes an empty
                        // string when the country or its name is null.
                        frag.navigation.navigateTo(
                            DynamicInputFragmentFactory.createArgs(
                                dynamicInputs = response.documentFields?.let { fields ->
                                    with(DynamicInputMapper) { fields.toDynamicInputs() }.let { inputs ->
                                        response.imagesDynamicInputExtract?.let { images ->
                                            listOf(
                                                DynamicInputImageDto(
                                                    images.frontUrl,
                                                    images.backUrl
                                                )
                                            ) + inputs
                                        } ?: inputs
                                    }
                                }?.toTypedArray()!!,
                                documentBelongsToCountry = frag.docPage.document.country?.name.orEmpty(),
                                documentName = SqlHelper.getDocLabel(
                                    frag.requireContext(),
                                    frag.docPage.document
                                ),
                                documentGroupId = frag.group,
                                documentType = frag.docPage.document.id
                            )
                        )

                    } else {
                        // Reached when the response is null, has no fields, or does not require
                        // dynamic input.
                        frag.navigation.navigateToNextStep()
                    }
                }

                is ErrorResult -> {
                    // The error details are not shown; the user only sees the generic "something
                    // went wrong" text for a long toast duration.
                    Toast.makeText(
                        frag.requireContext(),
                        frag.getString(R.string.metamap_label_something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()

                    // Writes Idle back into the skip view model; if that state is the flow being
                    // collected, this collector then receives Idle and calls setValues again.
                    frag.docSkipVm.state.value = Idle
                }

                else -> {}
            }
        }

        // Rule 1 does not cast the value; it is matched against the loading object, the completed
        // and failed classes, and IdleState.instance by equality.
        1 -> value.let { event ->

            val frag = target as DynamicInputFragment

            when (event) {

                // DynamicInputLoadingState is matched by equality, as a single instance, not by
                // type.
                DynamicInputLoadingState -> {
                    frag.updateProgressStatus(isInProgress = true
                    )
                }

                is DynamicInputCompleted -> {

                    // Completion is tracked with the view model's analytics request body before
                    // the progress is cleared and before navigation.
                    Analytics.track(
                        AnalyticsEvent(
                            SuccessStatus("completed"),
                            frag.viewModel.getAnalyticsRequestBody()
                        )
                    )

                    frag.updateProgressStatus(isInProgress = false
                    )
                    
                    // The original inputs are read from the saved state under the fixed key; the
                    // !! throws a NullPointerException if the screen was opened without that
                    // entry.
                    val originalDynamicInputData: Array<Any> =
                        frag.viewModel.savedStateHandle.get<Array<Any>>(
                            "ARG_ORIGINAL_DYNAMIC_INPUT_DATA"
                        )!!

                    // Only the image entries are examined; the other dynamic input DTOs are
                    // skipped by filterIsInstance.
                    originalDynamicInputData.asIterable().filterIsInstance<DynamicInputImageDto>().forEach { dto ->

                        // No file is deleted here; only the cleanup scope is read
                        if (dto.frontImageUri != null) {
                            AppFileManager.scope
                        }

                        if (dto.lastImageUri != null) {
                            AppFileManager.scope
                        }
                    }

                    // Navigation happens only after analytics and the image checks.
                    frag.navigation.navigateToNextStep()
                }

                is DynamicInputFailed -> {
                    frag.viewModel

                    frag.updateProgressStatus(isInProgress = false
                    )

                    // Failure is tracked with a retry count of 0 and the error type's code and
                    // name.
                    Analytics.track(
                        AnalyticsEvent(
                            FailStatus(0, event.error.type.code, event.error.type.name),
                            frag.viewModel.getAnalyticsRequestBody()
                        )
                    )

                    // The error screen content is derived from the error type alone, using the
                    // fragment's context for its strings.
                    val errorScreen = ErrorScreenFactory.forMediaVerificationError(
                        event.error.type, frag.requireContext())
                    frag.navigation.navigateTo(
                        BaseErrorFragment.newInstance(
                            errorScreen)
                    )

                    // Resets sendState after navigating to the error screen; if re-emitted,
                    // IdleState.instance reaches the branch below, which only clears the progress
                    // indicator.
                    frag.viewModel.sendState.value = IdleState.instance

                }

                // Matched by equality with the shared IdleState instance.
                IdleState.instance -> {
                    frag.updateProgressStatus(isInProgress = false
                    )
                }

                else -> {}
            }
        }

        // Rule 2 passes the value unchanged, null included, to a Consumer; the cast is unchecked,
        // so a mismatched consumer type fails only inside accept.
        2 -> {
            (target as ViewHolderBinder<Any?>).accept(
                value
            )
        }

        // Rule 3 maps each consent upload state to one call on the consent screen: Initial sets up
        // the view, Error hands the error over, Loading shows progress, Success finishes.
        3 -> (value as ConsentUploadState).let { event ->

            val frag = target as IxveNiaFragment

            when (event) {
                is ConsentUploadState.Initial -> {
                    frag.setUpView()
                }
                is ConsentUploadState.Error -> {
                    frag.handleError(event.error)
                }
                is ConsentUploadState.Loading -> {
                    frag.showProgress(true)
                }
                is ConsentUploadState.Success -> {
                    frag.handleSuccess()
                }
                else -> {}
            }

        }

        // Rule 4 handles a document page upload. Loading does nothing, Error pops and opens a
        // retry screen, Success records the document and picks the next destination.
        4 -> (value as DocUploadState).let { event ->

            val frag = target as DocumentUploadFragment

            when (event) {

                is DocUploadState.Loading -> {
                    // Do nothing
                }

                is DocUploadState.Error -> {
                    // The error code is mapped to a MediaVerificationError, whose title and
                    // subtitle resources are resolved into a Triple of id, title and message used
                    // by the retry screen.
                    val error = MediaVerificationError.fromCode(event.error.type.code)
                        .let { mediaVerificationError ->
                        Triple(mediaVerificationError.errorId,
                            frag.requireContext().getString(mediaVerificationError.title), //get the title

                            frag.requireContext().getString(mediaVerificationError.subtitle) //get the message
                        )
                    }

                    // The upload screen is always popped; for errors in reuseErrors a second pop
                    // also removes the destination beneath it before the error screen is pushed.
                    frag.navigation.popCurrentDestination()

                    if (DocumentUploadFragment.reuseErrors.contains(
                            event.error.type
                        )) {
                        frag.navigation.popCurrentDestination()
                    }

                    // The error screen's button uses the retry label, and the content type carries
                    // the original error type.
                    val destinationError =
                        ErrorScreenInputData.create(
                            errorId = error.first,
                            errorTitle = error.second,
                            errorMessage = error.third,
                            userButtonText = frag.getString(R.string.metamap_label_retry),
                            contentType = event.error.type
                        ).let {
                            BaseErrorFragment.newInstance(
                                errorData = it
                            )
                        }
                    //track retry count
                    // Retrieve the retry count from arguments
                    val retryCount = frag.requireArguments().getInt("ARG_RETRY_COUNT", 0)
                    // The count is read before the increment below, so the first failure is
                    // tracked with 0 and stores 1, the second tracked with 1 and stores 2. The
                    // count lives in the fragment's argument bundle, defaulting to 0 when absent.
                    Analytics.track(
                        DocumentAnalyticsEvent(
                            FailStatus(retryCount, event.error.type.code, null),
                            frag.docPageStep.group,
                            DocumentMappers.createDocumentInfo(frag.docPageStep.docPage)
                        )
                    )

                    // Update retry count for the next attempt
                    frag.requireArguments().putInt(
                        "ARG_RETRY_COUNT",
                        frag.requireArguments().getInt("ARG_RETRY_COUNT", 0) + 1)

                    // The error screen is pushed only after the pops and the analytics call, so it
                    // lands on top of the shortened back stack.
                    frag.navigation.navigateTo(
                        destinationError
                    )
                }

                is DocUploadState.Success -> {

                    // Success is tracked for the original step's group and page before any routing
                    // decision.
                    Analytics.track(
                        DocumentAnalyticsEvent(
                            SuccessStatus(12),
                            frag.docPageStep.group,
                            DocumentMappers.createDocumentInfo(frag.docPageStep.docPage)
                        )
                    )

                    // The response is cast to a nullable InputProcessedData; a non-null response
                    // of any other type throws here.
                    val response = event.response as InputProcessedData?

                    frag.finalDocPageStep = if (response?.revisionDocumentType != null) {
                        // When the response names a revisionDocumentType, the step is rebuilt for
                        // that type and the revision country on the same page, keeping the group
                        // and both file paths; otherwise the original step is kept. All later
                        // branches read finalDocPageStep, so they follow the revised document.
                        DocPageStep(
                            docPage = frag.getDocPageStep(DocumentOption(response.revisionDocumentType, response.revisionCountry),
                                frag.docPageStep.docPage.page
                            ),
                            group = frag.docPageStep.group,
                            previewPath = frag.docPageStep.previewPath,
                            filePath = frag.docPageStep.filePath
                        )
                    } else {
                        frag.docPageStep
                    }

                    // pageStep and finalDocPageStep refer to the same step from here on.
                    val pageStep = frag.finalDocPageStep

                    // Same array construction as in rule 0; the result is null when the response
                    // or its documentFields is null, which keeps the dynamic input branches below
                    // from opening.
                    val inputFiles: Array<BaseDynamicInputDto>? = response?.let { uploadResponse ->
                        uploadResponse.documentFields
                            ?.let { fields ->
                                with(DynamicInputMapper) { fields.toDynamicInputs() }.let { inputs ->
                                    uploadResponse.imagesDynamicInputExtract?.let { images ->
                                        listOf(
                                            DynamicInputImageDto(
                                                images.frontUrl,
                                                images.backUrl
                                            )
                                        ) + inputs
                                    } ?: inputs
                                }
                            }
                            ?.toTypedArray()
                    }


                    // The document is added to both repositories before any navigation, and it is
                    // the revised document when one was returned.
                    frag.docUploadVm.docUploadRepository.uploaded.add(
                        frag.finalDocPageStep.docPage.document
                    )
                    // The consent screen that may follow looks here for a credit-check document.
                    frag.docUploadVm.ixveNiaRuntimeRepo.documents.add(frag.finalDocPageStep.docPage.document)

                    // Three cases in order: a completed response, then a skippable document, then
                    // page handling. A null response never counts as completed.
                    if (response != null && response.isCompleted == true) {

                        if (response.isDynamicInputRequired == true && inputFiles != null) {
                            // Dynamic input opens only when the response carries documentFields.
                            // Otherwise the flow moves on to the next step.
                            frag.openDynamicInput(inputFiles)
                        } else {
                            frag.navigation.navigateToNextStep()
                        }

                    } else if (DocumentRules.isSkippable(
                            pageStep.docPage.document
                        )
                    ) {

                        // For a skippable document a skip request is sent with the group and
                        // document id, and navigation continues at once without waiting for the
                        // skip result.
                        val documentId = pageStep.docPage.document.id

                        frag.docSkipVm.skip(
                            frag.finalDocPageStep.group,
                            documentId
                        )

                        frag.navigation.navigateToNextStep()

                    } else {

                        // For a two-page document whose first page was just uploaded, the hint
                        // screen for the next page opens instead of moving on; page n leads to
                        // page n + 1.
                        if ((pageStep.docPage.document.hasTwoPages)
                            && pageStep.docPage.isFirstPage()
                        ) {

                            // With a revised type the next page is regenerated for that type and
                            // country; otherwise the current page is copied with only the page
                            // number incremented.
                            val docPage = if (response?.revisionDocumentType != null) {
                                frag.getDocPageStep(DocumentOption(response.revisionDocumentType, response.revisionCountry), pageStep.docPage.page + 1)
                            } else {
                                frag.finalDocPageStep.docPage.copy(
                                    page = pageStep.docPage.page + 1
                                )
                            }

                            // The back page is marked skippable only when isBackPageOptional is
                            // exactly true, so a null response or a null flag makes it required.
                            frag.navigation.navigateTo(

                                DocumentHintFactory.createDestination(
                                    docPage = docPage,
                                    documentSide = frag.finalDocPageStep.group,
                                    isSkippable = response?.isBackPageOptional == true,
                                    canOmitFlow = frag.canOmit
                                )
                            )

                        } else {

                            // Single-page documents and second pages use the same dynamic input
                            // check as the completed case.
                            if (response?.isDynamicInputRequired == true && inputFiles != null) {
                                frag.openDynamicInput(inputFiles)
                            } else {
                                frag.navigation.navigateToNextStep()
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        // Rule 5 builds a new adapter on every RequiredDocsLoaded, copying the items into a fresh
        // ArrayList, and replaces the list's adapter; other events are ignored.
        5 -> (value as RequiredDocsEvent).let { event ->

            val frag = target as RequiredDocumentsFragment

            when (event) {
                is RequiredDocsLoaded -> {
                    val appearanceData = frag.prefetchDataHolder.getAppearanceData()
                    val adapter = RequiredDocumentsAdapter(
                        items = ArrayList(event.items),
                        appearanceData = appearanceData
                    )
                    frag.binding.rvDocuments.adapter = adapter
                }
                else -> {}
            }
        }

        // Rule 6 never reads the emitted value; each emission only triggers the check below on the
        // target.
        6 -> {
            val dataStore = target as androidx.datastore.core.d_2<*>

            // Re-reads the data unless the store already reached its final state
            if (dataStore.h.w() !is FinalState) {
                androidx.datastore.core.d_2.e(dataStore, true)
            }
        }

        // Rule 7 accepts any Number and converts it to Float, for example Int 3 becomes 3.0f and
        // Double 0.75 becomes 0.75f; a non-number or null throws.
        7 -> {
            val floatValue = (value as Number).toFloat()

            (target as FloatValueHolder).state.update(floatValue)
        }

        // Rule 8 maps each email submission result to exactly one fragment call. The error case
        // always shows the invalid email subtitle, whatever the event carries.
        8 -> (value as EmailSubmissionResult).let { event ->

            val frag = target as EmailSubmissionFragment

            when (event) {
                is EmailSubmissionDone -> frag.showIdleState()
                is EmailSubmissionError -> frag.showError(frag.getString(MediaVerificationError.INVALID_EMAIL.subtitle))
                is EmailSubmissionSent -> frag.showLoadingState()
                is EmailSubmissionFailed -> frag.showRequestFailureState(event.error.type)
                is EmailSubmissionSucceeded -> frag.onEmailSubmitted(event.email)
                is EmailSubmissionFinished -> frag.navigation.navigateToNextStep()
                else -> {}
            }

        }

        // Rule 9 maps each email verification result to one fragment call; the locked and resend
        // error cases pass only the error type.
        9 -> (value as EmailVerificationResult).let { event ->

            val frag = target as EmailVerificationFragment

            when (event) {
                is EmailVerificationIdle -> frag.resetInputState()
                is EmailVerificationCodeReady -> frag.onVerificationProgress()
                is EmailVerificationLocked -> frag.onVerificationError(event.error.type)
                is EmailVerificationDone -> frag.onVerificationSuccess()
                is EmailVerificationError -> frag.onCodeResendError(event.error.type)
                is EmailVerificationSucceeded -> frag.onCodeResendSuccess()
                else -> {}
            }

        }

        // Rule 10 drives the signature screen. The progress bar is hidden for the empty, success
        // and error states, and shown with the sign button disabled for CancelledState.
        10 -> (value as VerificationState).let { event ->

            val frag = target as ESignatureTouchSignFragment

            when (event) {

                is EmptyState -> {
                    frag.binding.progressBar
                        .visibility = View.GONE
                    frag.resetSignature()
                }

                is SuccessState2 -> {
                    frag.binding.progressBar
                        .visibility = View.GONE

                    frag.navigation.navigateToNextStep()
                }

                is VerificationErrorState -> {
                    frag.binding.progressBar
                        .visibility = View.GONE

                    // The error is handled before the state is reset to EmptyState.INSTANCE; if
                    // re-emitted, that state hides progress and clears the drawn signature.
                    frag.handleError(event.error.type)
                    frag.eSignatureTouchSignViewModel.state.value = EmptyState.INSTANCE
                }

                is CancelledState -> {
                    frag.binding.progressBar
                        .visibility = View.VISIBLE
                    frag.binding.btnSign
                        .isEnabled = false
                }

                else -> {}
            }

        }

        // Rule 11 pops the restricted screen once the connection-data input no longer carries the
        // restricted error code. A missing input or a null error also pops, since a null code
        // differs from the string; a code of connectionData.vpnDetected pops as well.
        11 -> {
            (target as IpCountryRestrictedFragment)
                .takeIf { (value as List<Input>).find { it.id == "connection-data"  }
                    ?.error?.code != "connectionData.restricted" }
                ?.navigation?.popCurrentDestination()
        }

        // Rule 12 routes camera events to the video liveness screen; RecordingStarted calls
        // resetViews with false and RecordingReset with true.
        12 -> (value as CameraEvent).let { event ->

            val frag = target as VideoLivenessFragment

            when (event) {
                is RecordingStarted -> {
                    frag.resetViews(false)
                }

                is RecordingReset -> {
                    frag.resetViews(true)
                }

                is RecordingRequested -> {
                    frag.startLiveness()
                }

                is RecordedEvent -> {
                    frag.onVideoTaken(event.event)
                }

                is CamerasNotFound -> {
                    frag.onCamerasNotFound()
                }

                is RecordingStopped -> {
                    frag.stopLiveness()
                }

                else -> {}
            }
        }

        // Rule 13 writes the value into a Compose MutableState; a null or non-Boolean value fails
        // the cast.
        13 -> {
            (target as MutableValue<Boolean>).value = (value) as Boolean
        }

        // Rule 14 reacts to a folding feature; nothing happens when d is null.
        14 -> {
            val foldingInfo = value as FoldingInfo

            (target as androidx.slidingpanelayout.widget.a_2).d?.let { listener ->

                val layout = listener.b as androidx.slidingpanelayout.widget.g_2

                // The folding feature is assigned before the delayed transition starts and the
                // layout is requested, so the layout pass that follows is the one animated.
                layout.p0 = foldingInfo

                // Animates the pane bounds to the new fold layout
                val transition: ViewTransition = BoundsTransition()
                // The bounds change runs for 300 ms along a cubic Bezier curve with control points
                // (0.2, 0) and (0, 1).
                transition.duration = 300L
                transition.interpolator = Interpolators.create(0.2f, 0f, 0f, 1f)

                // beginDelayedTransition must come before requestLayout: it records the current
                // bounds, and the changes produced by the next layout pass are animated from them.
                TransitionRunner.beginDelayedTransition(layout, transition)

                layout.requestLayout()
            }
        }

        // Rule 15 ignores a null country and passes any other country to the phone input view
        // model.
        15 -> (value as Country?)?.let { newCountry ->

            val viewModel = target as PhoneInputVM

                        viewModel.onCountryChanged(newCountry)

        }

        // Rule 16 matches the value uncast: loading and error by type, StepState.Completed by
        // equality; everything else is only logged.
        16 -> value.let { event ->

            val frag = target as DataPrefetchFragment

            when (event) {

                is PrefetchLoading -> {
                    // The content is made INVISIBLE rather than GONE, so it keeps its space while
                    // the shimmer runs.
                    frag.startShimmering()

                    (frag.binding.content.root as BackgroundConstraintLayout)
                        .visibility = View.INVISIBLE
                }

                is PrefetchError -> {
                    // Shimmering stops before the error is shown.
                    frag.stopShimmering()
                    frag.showError(event)
                }

                // All of the completion work, stopping the shimmer included, runs only when both
                // the verification activity and its navigation delegate are non-null.
                StepState.Completed -> {

                    frag.verificationActivity?.navigationDelegate
                        ?.let { navigator ->

                            frag.toolbar?.setLogoShimmeringVisible(false)

                            with(navigator) {

                                // The prefetch screen is popped first; the next destination is
                                // then chosen from the connection-data input of the activity's
                                // view model.
                                popCurrentDestination()

                                activity.viewModel
                                .getInputsFlow().value
                                .find { it.id == "connection-data" }
                                .let {

                                    val inputError = it?.error
                                    val inputErrorCode = inputError?.code

                                    // connectionData.restricted opens the restricted-country
                                    // screen and connectionData.vpnDetected the VPN screen; any
                                    // other code, or a missing input, yields null. The !! cannot
                                    // fail in either case, since a non-null code implies a
                                    // non-null error.
                                    when (inputErrorCode) {

                                        "connectionData.restricted" -> {
                                            IpCountryRestrictedFragment.createDestination(
                                                inputError!!.required
                                            )
                                        }

                                        "connectionData.vpnDetected" -> {
                                            VpnDetectedFragment.createDestination(
                                                inputError!!.required
                                            )
                                        }

                                        else -> null
                                    }

                                }?.let {
                                    // When no restriction destination is chosen, the elvis falls
                                    // through to openStartVerification(false).
                                    navigateTo(it)

                                } ?: openStartVerification(false)

                            }

                            frag.stopShimmering()
                        }
                }

                else -> {
                    // Unmatched states are only logged under the DefaultLogger tag.
                    Log.d("DefaultLogger", "DataPrefetch State: $event")
                }
            }
        }

        // Rule 17 replaces the holder's whole input list with each emission; an empty list clears
        // it.
        17 -> (value as List<Input>).let { segments ->

            val vm = target as DataPrefetchViewModel

            vm.prefetchDataHolder.inputs = segments

        }

        // Rule 18 handles the selfie upload; Loading is ignored.
        18 -> (value as State).let { event ->

            val frag = target as SelfieUploadFragment

            when (event) {

                is Loading -> {
                }

                is Success -> {
                    // Navigation to the next step comes before the success event is tracked.
                    frag.navigation.navigateToNextStep()


                    Analytics.track(
                        AnalyticsEvent(
                            "selfie",
                            SuccessStatus(12)
                        )
                    )

                    // No file is deleted here; only the cleanup scope and the path are read
                    AppFileManager.scope
                    frag.path
                }

                is Failure -> {
                    // Same error mapping as in rule 4: code to MediaVerificationError, then id,
                    // title and subtitle.
                    val error = MediaVerificationError.fromCode(event.error.type.code)
                        .let { mediaVerificationError ->
                            Triple(mediaVerificationError.errorId,
                                frag.requireContext().getString(mediaVerificationError.title),
                                frag.requireContext().getString(mediaVerificationError.subtitle))
                        }

                    val destinationError =
                        ErrorScreenInputData.create(
                            errorId = error.first,
                            errorTitle = error.second,
                            errorMessage = error.third,
                            userButtonText = frag.getString(R.string.metamap_label_retry),
                            contentType = event.error.type
                        )
                            .let {
                                BaseErrorFragment.newInstance(
                                    errorData = it
                                )
                            }


                    // The retry count is read from the arguments, defaulting to 0.
                    Analytics.track(
                        AnalyticsEvent(
                            "selfie",
                            FailStatus(
                                frag.requireArguments().getInt(
                                    "ARG_RETRY_COUNT", 0
                                ),
                                event.error.type.code,
                                null
                            )
                        )
                    )

                    // The upload screen is always popped. For errors in restartErrors a second pop
                    // follows, unless the ARG_IS_INCODE_SDK_USED argument is true.
                    frag.navigation.popCurrentDestination()

                    if (SelfieUploadFragment.restartErrors.contains(event.error.type)) {

                        if (!frag.requireArguments().getBoolean("ARG_IS_INCODE_SDK_USED", false)) {
                            frag.navigation.popCurrentDestination()
                        }

                        AppFileManager.scope
                        frag.path
                    }

                    // The error screen is pushed only after all pops.
                    frag.navigation.navigateTo(destinationError)
                }

                else -> {}
            }
        }

        // Rule 19 routes camera events to the video KYC camera; RecordingStarted and
        // RecordingReset both call resetViews with no argument.
        19 -> (value as CameraEvent).let { event ->

            val frag = target as VideoKYCCameraFragment

            when (event) {
                is RecordingStarted -> {
                    frag.resetViews()
                }

                is RecordingReset -> {
                    frag.resetViews()
                }

                is RecordingRequested -> {
                    frag.startRecording()
                }

                is RecordedEvent -> {
                    frag.onVideoTaken(event.event)
                }

                is CamerasNotFound -> {
                    frag.onCamerasNotFound()
                }

                is RecordingStopped -> {
                    frag.stopRecording()
                }

                else -> {}
            }
        }

        // Rule 20: PrimaryState runs the open-camera handler and app.state2.ErrorState runs the
        // next-button handler; both then set the state back to ReadyState.instance, so each is
        // acted on once per emission. Other states are logged.
        20 -> (value as State).let { event ->

            val frag = target as VideoKYCRationaleFragment

            when (event) {

                is PrimaryState -> {
                    frag.openCameraButtonClickListener()
                    frag.viewModel.mutableState.value = ReadyState.instance
                }
                is app.state2.ErrorState -> {
                    frag.nextButtonClickListener()
                    frag.viewModel.mutableState.value = ReadyState.instance
                }
                else -> {
                    Log.d("DefaultLogger", "VideoKYC State: $event")
                }
            }

        }

        // Rule 21 handles the video KYC upload result.
        21 -> (value as VideoKYCState).let { event ->

            val frag = target as VideoKYCUploadFragment

            when (event) {

                is VideoKYCState.ErrorState -> {

                    val error = event.error.type

                    frag.navigation.popCurrentDestination()

                    // The three face-related errors, multiple faces, no face and mask detected,
                    // pop a second destination; any other error pops only once.
                    if (error in setOf(
                            MediaVerificationError.SELFIE_VIDEO_MULTIPLE_FACES,
                            MediaVerificationError.SELFIE_VIDEO_NO_FACE,
                            MediaVerificationError.SELFIE_VIDEO_MASK_DETECTED,
                        )
                    ) {
                        frag.navigation.popCurrentDestination()
                    }

                        // The error screen is built from the error type; the progress bar is
                        // hidden after navigating.
                        frag.navigation.navigateTo(
                            BaseErrorFragment.newInstance(
                                errorData = ErrorScreenFactory.forMediaVerificationError(error, frag.requireContext())
                            )
                        )

                        frag.binding.progressBar
                            .visibility = View.GONE
                }

                // Matched by equality with the ReadyState object: move to the next step, then hide
                // progress.
                VideoKYCState.ReadyState -> {

                        frag.navigation.navigateToNextStep()

                        frag.binding.progressBar
                            .visibility = View.GONE
                }

                // FailedState only makes the progress bar visible; nothing navigates.
                VideoKYCState.FailedState -> {
                    frag.binding.progressBar
                        .visibility = View.VISIBLE
                }

                else -> {}
            }

        }

        // Rule 22 routes camera events to the voice liveness screen; RecordingStarted passes false
        // and RecordingReset passes true to setValues.
        22 -> (value as CameraEvent).let { event ->

            val frag = target as VoiceLivenessFragment

            when (event) {

                is RecordingStarted -> {
                    frag.setValues(false)
                }

                is RecordingReset -> {
                    frag.setValues(true)
                }

                is RecordingRequested -> {
                    frag.changeActionBehaviour()
                }

                is RecordedEvent -> {
                    frag.onVideoTaken(event.event)
                }

                is CamerasNotFound -> {
                    frag.onCamerasNotFound()
                }

                is RecordingStopped -> {
                    frag.stopVoiceLiveness()
                }

                else -> {}
            }
        }

        // Rule 23 fills the country list adapter when countries load; other states are ignored.
        23 -> (value as CountryPickEvent).let { event ->

            val frag = target as CountryPickFragment

            when (event) {

                is CountriesLoaded -> {

                        frag.adapter.setItems(event.items)

                }

                else -> {}
            }
        }

        // Rule 24 does the same for states or provinces.
        24 -> (value as StateProvincePickEvent).let { event ->

            val frag = target as StateProvincePickFragment

            when (event) {

                is StatesLoaded -> {
                        frag.adapter.setItems(event.states)
                }

                else -> {}
            }
        }

        // Rule 25 handles the liveness video upload.
        25 -> (value as LivenessUploadState).let { event ->

            val frag = target as LivenessVideoUploadFragment

            when (event) {

                is VideoUploadError -> {

                    val errorType = event.error.type

                    // Failure is tracked under the biometry type with a retry count of 0 and the
                    // error type's analyticsCode, not its code.
                    Analytics.track(
                        AnalyticsEvent(
                            frag.biometryType.value,
                            FailStatus(0, errorType.analyticsCode, null)
                        )
                    )

                    // showErrorScreen chooses between a dedicated error screen and sending the
                    // error back to the hint screen through a fragment result.
                    if (errorType.showErrorScreen) {

                        val errorScreen = ErrorScreenFactory.forMediaVerificationError(
                            errorType, frag.requireContext())

                        frag.navigation.popCurrentDestination()

                        frag.navigation.navigateTo(
                            BaseErrorFragment.newInstance(
                                errorScreen)
                        )

                    } else {

                        AppFileManager.scope
                        frag.path

                        // The event's own title and subtitle take precedence; each falls back to
                        // the error type's string resource when null.
                        val title = event.title
                            ?: frag.getString(errorType.title)

                        val subtitle = event.subtitle
                            ?: frag.getString(errorType.subtitle)

                        // Hands the error over to the liveness hint screen
                        frag.setFragmentResult(
                            "KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT",
                            bundleOf(
                                "KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE" to title,
                                "KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE" to subtitle
                            )
                        )

                        // The result is set before the three pops, so it is already stored under
                        // its key when these destinations are removed.
                        repeat(3) {
                            frag.navigation.popCurrentDestination()
                        }
                    }
                }

                is VideoUploaded -> {

                        // Success is tracked under the biometry type before navigating on.
                        Analytics.track(
                            AnalyticsEvent(
                                frag.biometryType.value,
                                SuccessStatus(12)
                            )
                        )

                        frag.navigation.navigateToNextStep()

                        AppFileManager.scope
                        frag.path
                }
                else -> {
                    Log.d("DefaultLogger", "LivenessVideoUploadVm State: $event")
                }
            }

        }

        else -> (value as states.VerificationState).let { event ->

            val frag = target as VideoUploadFragment

            // states.VerificationState is written in full because esign.VerificationState is
            // imported under the same simple name.
            when (event) {

                is states.VerificationState.Error -> {

                    val error = event.error.type

                            // Failure is tracked with a retry count of 0 and the error code.
                            Analytics.track(
                                AnalyticsEvent(
                                    frag.biometryType.value,
                                    FailStatus(0, error.code, null)
                                )
                            )

                        frag.navigation.popCurrentDestination()

                        // Errors in VideoUploadFragment.restartErrors pop one more destination
                        // before the error screen opens.
                        if (error in VideoUploadFragment.restartErrors) {

                            frag.navigation.popCurrentDestination()

                            AppFileManager.scope
                            frag.path
                        }

                        // The error screen is pushed after the pops and built from the error type
                        // alone.
                        frag.navigation.navigateTo(
                            BaseErrorFragment.newInstance(
                                errorData = ErrorScreenFactory.forMediaVerificationError(error, frag.requireContext())
                            )
                        )
                }

                is states.VerificationState.Success -> {

                            Analytics.track(
                                AnalyticsEvent(
                                    frag.biometryType.value,
                                    SuccessStatus(12)
                                )
                            )

                        // Navigation follows the success event.
                        frag.navigation.navigateToNextStep()

                        AppFileManager.scope
                        frag.path
                }

                else -> {
                    // Other verification states are only logged under the DefaultLogger tag.
                    Log.d("DefaultLogger", "VideoUploadVm State: $event")
                }
            }

        }

        }
    }
}
