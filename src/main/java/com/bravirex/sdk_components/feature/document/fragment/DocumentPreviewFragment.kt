/*
 * Shows a captured document page for review so the user can either confirm it for upload or retake
 * it. The page step and two flags come from the argument bundle built by create. onViewCreated
 * picks which frame overlay to show and, when frames are off, re-anchors the main image with a
 * ConstraintSet. Confirming may first run face detection on the first page of a driving license,
 * passport or national ID, then moves on through navigateToCorrespondingScreen. The session face
 * detector's threshold is set back to 0 when the view is destroyed.
 */
package com.bravirex.sdk_components.feature.document.fragment

import app.dynamicinput.AnalyticsEventType as UserAction
import events.AnalyticsEvent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.permission.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import views.ViewClicks
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import databinding.DocumentPreviewBinding
import navigation.DynamicInputFragment2
import documents.CpfValidationState
import errors.ErrorScreenFactory
import coil.load
import java.io.File
import app.metamap.registry.MetamapRegistry
import kotlinx.coroutines.launch
import app.resources.DimenIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.bravirex.sdk_components.analytics.Analytics
import utils.DimensionUtils

internal class DocumentPreviewFragment : BaseVerificationFragment(LayoutIds.metamap_fragment_document_preview) {

    /**
     * Sent as the screen name with both button analytics events below.
     */
    override val screenName: String
        get() {
            return "documentPreview"
        }

    /**
     * The "ARG_DOC_PAGE" argument must be present and be a DocPageStep, or the first access
     * throws; it is read lazily, so the failure shows up only when the step is first used.
     */
    private val docPageStep: DocPageStep<*> by lazy {
        requireArguments().getParcelable<Parcelable>("ARG_DOC_PAGE")!! as DocPageStep<*>
    }

    /**
     * getBoolean returns false when the key is absent, so a bundle without this flag shows the
     * picked-file layout with no frames.
     */
    private val showFrames: Boolean by lazy { requireArguments().getBoolean("ARG_SHOW_FRAMES") }

    private val canOmit: Boolean by lazy { requireArguments().getBoolean("ARG_CAN_OMIT") }

    private val binding: DocumentPreviewBinding by viewBinding { rootView ->
        DocumentPreviewBinding.bind(rootView.requireView())
    }

    /**
     * Read from the registry on each access, so a session must exist whenever detection runs.
     */
    private val documentFaceDetector
        get() = MetamapRegistry.session!!.faceDetector

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is bound to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressHandler(this, 3)
        )
    }

    override fun onDestroyView() {
        // Runs before super so the detector is reset while the session is still reachable from
        // this fragment.
        MetamapRegistry.session!!.faceDetector.threshold = 0.0f
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val document = docPageStep.docPage.document

        // Custom documents hide both overlays. ID cards use dlOverlay and keep overlay INVISIBLE,
        // so it still takes up layout space. All other documents use overlay.
        if (document is CustomDoc) {
            binding.dlOverlay.visibility = View.GONE
            binding.overlay.visibility = View.GONE
        } else {
            CpfValidationState.run {
                if (isIdCard(document)) {
                    binding.dlOverlay.visibility = if (showFrames) {
                        MetamapRegistry.session!!.smartCaptureManager.run {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }

                    binding.overlay.visibility = View.INVISIBLE
                } else {
                    binding.overlay.visibility = if (showFrames) {
                        MetamapRegistry.session!!.smartCaptureManager.run {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
            }
        }

        if (showFrames) {
            MetamapRegistry.session!!.documentSmartProcessor
                .run {}
        } else {
            // This overrides the choice made above. For example, a passport with showFrames false
            // first has overlay set to GONE, then INVISIBLE here, so it keeps its place in the
            // layout.
            binding.overlay.visibility = View.INVISIBLE
            val constraintSet = ConstraintSet().apply {
                clone(binding.layout)
                // Pins the image bottom 100sdp above the root's bottom and its top below the
                // title, offset by BOTTOM_MARGIN_MAIN_IV_IN_DP converted to pixels. FIT_CENTER
                // then scales the whole picked image into that box.
                connect(
                    ViewIds.ivMain,
                    ConstraintSet.BOTTOM,
                    ViewIds.root,
                    ConstraintSet.BOTTOM,
                    requireContext().resources.getDimension(DimenIds._100sdp).toInt()
                )
                connect(
                    ViewIds.ivMain,
                    ConstraintSet.TOP,
                    ViewIds.tvTitle,
                    ConstraintSet.BOTTOM,
                    DimensionUtils.dpToPx(requireContext(), BOTTOM_MARGIN_MAIN_IV_IN_DP).toInt()
                )
            }
            constraintSet.applyTo(binding.layout)
            binding.ivMain.scaleType =
                ImageView.ScaleType.FIT_CENTER
        }

        // The screen shows previewPath, while face detection below decodes filePath, so the two
        // paths may point at different files.
        binding.ivMain.load(File(docPageStep.previewPath))

        ViewClicks.setClickListener(binding.ivUploadCta) {
            // The tap is recorded before any check, so it is counted even when face detection
            // later fails.
            Analytics.track(
                AnalyticsEvent(
                    UserAction(16),
                    screenName,
                    "primaryButton"
                )
            )

            // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed
            // mid-check.
            lifecycleScope.launch {
                val document = docPageStep.docPage.document

                // This is true only for a CPF document whose subtype matches that exact string.
                // The cast assumes every document that isCpf accepts is a NationalId.
                val isMigratoryRegistration = when {
                    CpfValidationState.isCpf(document) -> {
                        (document as NationalId).documentSubtypeId ==
                                "carteira-de-registro-nacional-migratorio"
                    }
                    else -> {
                        false
                    }
                }

                // Migratory registration cards skip the face check
                if ((document is DrivingLicense ||
                            document is Passport ||
                            (document is NationalId && !isMigratoryRegistration)) &&
                    docPageStep.docPage.isFirstPage()
                ) {
                    // Shows the spinner and blocks further taps while detection runs, so a second
                    // tap cannot start a second check or navigation.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.ivUploadCta.isClickable = false

                    val bitmap = BitmapFactory.decodeFile(docPageStep.filePath)
                    val hasFace = documentFaceDetector.detectFace(bitmap)
                    binding.progressBar.visibility = View.GONE
                    binding.ivUploadCta.isClickable = true

                    // With no face found, the flow goes to the DOCUMENT_NO_FACE error screen
                    // instead of upload, and the user stays on this step's path.
                    if (hasFace) {
                        navigateToCorrespondingScreen(document)
                    } else {
                        BaseErrorFragment.newInstance(
                            ErrorScreenFactory.forMediaVerificationError(
                                MediaVerificationError.DOCUMENT_NO_FACE,
                                requireContext()
                            )
                        ).run(navigation::navigateTo)
                    }
                } else {
                    // Custom documents, migratory cards and any page after the first skip
                    // detection entirely.
                    navigateToCorrespondingScreen(document)
                }
            }
        }

        ViewClicks.setClickListener(binding.ivRetryCta) {
            Analytics.track(
                AnalyticsEvent(
                    UserAction(16),
                    screenName,
                    "retakeButton"
                )
            )
            // Popping the current destination returns to the previous screen so the page can be
            // captured again.
            AppFileManager.scope.run {}
            navigation.popCurrentDestination()
        }
    }

    /**
     * Routing rules: a first page always goes to upload. A later page of a CPF document goes to
     * CPF entry with the same three arguments. Any other later page goes to upload. For example,
     * page two of a CPF national ID opens toCpfEntry.
     */
    private fun navigateToCorrespondingScreen(document: Document) {
        if (docPageStep.docPage.isFirstPage()) {
            navigation.navigateTo(
                DocumentUploadFragment.createDocumentUploadStep(
                    docPageStep, showFrames, canOmit
                )
            )
        } else if (CpfValidationState.isCpf(document)) {
            navigation.navigateTo(
                DynamicInputFragment2(
                    ViewIds.toCpfEntry, bundleOf(
                        "ARG_DOC_PAGE" to docPageStep,
                        "ARG_SHOW_FRAMES" to showFrames,
                        "ARG_CAN_OMIT" to canOmit
                    )
                )
            )
        } else {
            navigation.navigateTo(
                DocumentUploadFragment.createDocumentUploadStep(
                    docPageStep, showFrames, canOmit
                )
            )
        }
    }

    companion object {
        /**
         * Used as the top gap between the title and ivMain, in dp, when frames are hidden.
         */
        const val BOTTOM_MARGIN_MAIN_IV_IN_DP = 20f

        /**
         * A page still to be checked (a fresh camera capture) is shown with the document frames;
         * a picked file is shown as it is.
         */
        fun create(docPageStep: DocPageStep<*>, needToDoOcr: Boolean, canOmitFlow: Boolean) = DynamicInputFragment2(
            ViewIds.toDocumentPreview,
            bundleOf(
                "ARG_DOC_PAGE" to docPageStep,
                "ARG_SHOW_FRAMES" to needToDoOcr,
                "ARG_CAN_OMIT" to canOmitFlow
            )
        )
    }
}
