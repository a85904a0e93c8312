/*
 * Shows the preview of a captured document page while that page uploads, and blocks back
 * navigation meanwhile. The page step and two flags come from the argument bundle that
 * createDocumentUploadStep builds. onCreate passes the step to DocUploadVm to start the upload.
 * onViewCreated then arranges the overlays and preview, and forwards every state the view model
 * emits to a ViewStateCollector while the view is started. Both view models are built from
 * MetamapRegistry on first access, and finalDocPageStep is only set in onCreate, so
 * openDynamicInput depends on onCreate having run.
 */
package com.bravirex.sdk_components.feature.document.fragment

import navigation.DynamicInputFragment2
import app.resources.ViewIds
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentUploadBinding
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.viewmodel.DocUploadVm
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.util2.SqlHelper
import docutils.isSingleSided
import documents.DocumentOption
import coil.load
import java.io.File
import app.metamap.registry.MetamapRegistry
import app.state.ViewStateCollector
import utils.DimensionUtils
import by.kirich1409.viewbindingdelegate.viewBinding

internal class DocumentUploadFragment : BaseVerificationFragment(R.layout.metamap_fragment_document_upload) {

    private val binding: MetamapFragmentDocumentUploadBinding by viewBinding(MetamapFragmentDocumentUploadBinding::bind)
    override val screenName: String = SCREEN_NAME
    /**
     * Read lazily from the arguments; the !! throws if the bundle has no ARG_DOC_PAGE_STEP entry,
     * for example when the fragment was not created from createDocumentUploadStep's bundle.
     */
    internal val docPageStep: DocPageStep<*> by lazy {
        requireArguments().getParcelable<DocPageStep<*>>(ARG_DOC_PAGE_STEP)!!
    }
    /**
     * getBoolean returns false when the key is absent, so a missing flag means the frameless
     * layout.
     */
    private val showFrames: Boolean by lazy {
        requireArguments().getBoolean(ARG_SHOW_FRAMES)
    }
    internal val canOmit: Boolean by lazy {
        requireArguments().getBoolean(ARG_CAN_OMIT)
    }
    /**
     * The factory runs on first access, so MetamapRegistry.repository and sdkComponent must
     * already be non-null, or the !! calls throw. The view model outlives configuration changes.
     */
    internal val docUploadVm by viewModels<DocUploadVm> {
        viewModelFactory {
            initializer {
                DocUploadVm(
                    docUploadRepository = MetamapRegistry.repository!!.docUploadRepository,
                    prefetchDataHolder = MetamapRegistry.sdkComponent!!.prefetchDataHolder,
                    ixveNiaRuntimeRepo = MetamapRegistry.repository!!.ixveNiaRuntimeRepo,
                    countryRepo = MetamapRegistry.sdkComponent!!.countriesRepo,
                )
            }
        }
    }
    internal val docSkipVm by viewModels<DocSkipVm> {
        viewModelFactory {
            initializer {
                DocSkipVm(
                    docHintRepository = MetamapRegistry.repository!!.docHintRepository,
                    prefetchDataHolder = MetamapRegistry.sdkComponent!!.prefetchDataHolder,
                )
            }
        }
    }

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException; it starts as
     * docPageStep but, being a public var, it can be replaced afterwards.
     */
    lateinit var finalDocPageStep: DocPageStep<*>

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The isDarkMode argument is ignored and false is always passed up.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finalDocPageStep = docPageStep
        // Running in onCreate rather than onViewCreated means rebuilding only the view, such as on
        // return from the back stack, does not start a second upload.
        docUploadVm.uploadPage(docPageStep)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showFrames) {
            // Creates the lazily held smart capture processor if it does not exist yet
            MetamapRegistry.session!!.documentSmartProcessor
        } else {
            // Without frames the overlay is hidden and the preview is re-anchored: its bottom sits
            // 100sdp above the root's bottom and its top sits 20dp below the title. FIT_CENTER
            // then shows the whole image inside that area.
            binding.dcoOverlay.visibility = View.INVISIBLE
            ConstraintSet().apply {
                // clone copies the root's current constraints, so applyTo changes only the two
                // connections set here.
                clone(binding.root)
                connect(
                    R.id.ivDocumentUpload,
                    ConstraintSet.BOTTOM,
                    R.id.root,
                    ConstraintSet.BOTTOM,
                    resources.getDimension(R.dimen._100sdp).toInt()
                )
                connect(
                    R.id.ivDocumentUpload,
                    ConstraintSet.TOP,
                    R.id.tvTitle,
                    ConstraintSet.BOTTOM,
                    DimensionUtils.dpToPx(requireContext(), 20f).toInt()
                )
            }.applyTo(binding.root)
            binding.ivDocumentUpload.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Picks the overlays with frames on. For a CustomDoc both overlays are removed. For a
        // single-sided document the Brazilian licence overlay is removed and dcoOverlay is
        // invisible but still takes up space. For any other document only dcoOverlay is removed,
        // so the Brazilian licence overlay keeps its layout visibility.
        if (showFrames) {
            when (val document = docPageStep.docPage.document) {
                is CustomDoc -> {
                    binding.dcoOverlayBrazilianDL.visibility = View.GONE
                    binding.dcoOverlay.visibility = View.GONE
                }

                else -> when {
                    document.isSingleSided() -> {
                        binding.dcoOverlayBrazilianDL.visibility = View.GONE
                        binding.dcoOverlay.visibility = View.INVISIBLE
                    }

                    else -> {
                        binding.dcoOverlay.visibility = View.GONE
                    }
                }
            }
        }
        // Coil decodes the file at previewPath asynchronously and sets it into the view when it is
        // ready.
        binding.ivDocumentUpload.load(File(docPageStep.previewPath))

        // launchWhenStarted suspends collection while the view is stopped and resumes it on start.
        // A new collector is created for each emitted state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            docUploadVm.state.collect { uiState ->
                val loading = uiState.isLoading
                ViewStateCollector(4, this@DocumentUploadFragment).emit(uiState)
            }
        }

        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. Its empty handler swallows every back press until then.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            }
        )
    }

    /**
     * Maps an option id to a page at the given index, for example "passport" with index 1 gives
     * DocPage(Passport(country), 1). country is null when the option has no countryCode, otherwise
     * it is whatever the repository lookup returns. Any other id throws IllegalArgumentException.
     */
    internal fun getDocPageStep(option: DocumentOption, index: Int): DocPage<*> {
        val country = option.countryCode?.let { docUploadVm.countryRepo.findCountryByCode(it) }
        return when (option.id) {
            "passport" -> DocPage(Passport(country), index)
            "driving-license" -> DocPage(DrivingLicense(country), index)
            "national-id" -> DocPage(NationalId(country), index)
            else -> throw IllegalArgumentException("Unhandled document id")
        }
    }

    /**
     * Builds the dynamic input screen from finalDocPageStep, not docPageStep. A document without a
     * country passes an empty code.
     */
    internal fun openDynamicInput(dtos: Array<BaseDynamicInputDto>) {
        navigation.navigateTo(
            DynamicInputFragment.newInstance(
                dtos,
                finalDocPageStep.docPage.document.country?.code ?: "",
                SqlHelper.getDocLabel(requireContext(), finalDocPageStep.docPage.document),
                finalDocPageStep.group,
                finalDocPageStep.docPage.document.id,
            )
        )
    }

    companion object {
        private const val SCREEN_NAME = "documentUpload"
        private const val ARG_DOC_PAGE_STEP = "ARG_DOC_PAGE_STEP"
        private const val ARG_SHOW_FRAMES = "ARG_SHOW_FRAMES"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"
        /**
         * Puts the four document-reuse mismatch errors, the duplicate-input error and the
         * occlusion error in one list.
         */
        internal val reuseErrors = listOf(
            MediaVerificationError.DOCUMENT_REUSE_TYPE_MISMATCH,
            MediaVerificationError.DOCUMENT_REUSE_COUNTRY_MISMATCH,
            MediaVerificationError.DOCUMENT_REUSE_SIDE_MISMATCH,
            MediaVerificationError.DOCUMENT_REUSE_SUBTYPE_MISMATCH,
            MediaVerificationError.DOCUMENT_PHOTO_DUPLICATE_INPUT,
            MediaVerificationError.DOCUMENT_OCCLUDE,
        )

        /**
         * The bundle keys must match those read back by the lazy properties above. The page step
         * is stored as a Parcelable and recovered with getParcelable.
         */
        fun createDocumentUploadStep(docPageStep: DocPageStep<*>, showFrames: Boolean, canOmit: Boolean) =
            DynamicInputFragment2(
                ViewIds.toDocumentUpload,
                bundleOf(
                    ARG_DOC_PAGE_STEP to docPageStep,
                    ARG_SHOW_FRAMES to showFrames,
                    ARG_CAN_OMIT to canOmit
                )
            )
    }
}
