/*
 * Shows the rendered pages of a PDF in a swipeable pager and lets the user pick one page to
 * upload. The page step is read lazily from the arguments that create builds, and it supplies
 * parallel lists of preview images and file paths. The pager shows the previews while a counter
 * tracks the visible page. Pressing upload records two analytics events, pairs the visible page's
 * preview and file path into a DocPageStep and navigates to DocumentPreviewFragment, while back
 * pops the current destination.
 */
package com.bravirex.sdk_components.feature.document.fragment

import navigation.DynamicInputFragment2
import app.resources.ViewIds
import androidx.core.os.bundleOf
import com.bravirex.sdk_components.analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPdfPreviewBinding
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import documentnames.DocumentNames
import app.ui.PdfPreviewPagerAdapter
import app.dynamicinput.AnalyticsEventType
import events.AnalyticsEvent
import documentanalytics.DocumentAnalyticsFactory
import app.analytics.document.AnalyticsEvent as UploadEvent
import app.uploadstate.UploadItemState
import by.kirich1409.viewbindingdelegate.viewBinding
import views.ViewClicks

internal class PdfPreviewFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_pdf_preview) {

    override val screenName: String
        get() = "documentPreview"

    /**
     * Read on first access; throws if the fragment has no arguments or ARG_DOC_PAGE is absent, so
     * the fragment has to be built through create.
     */
    private val pageStep by lazy {
        requireArguments().getParcelable<PdfPreviewPageStep<*>>("ARG_DOC_PAGE")!!
    }

    private val showFrames by lazy {
        requireArguments().getBoolean("ARG_SHOW_FRAMES")
    }

    /**
     * Passed unchanged to DocumentPreviewFragment when a page is chosen.
     */
    private val canOmit by lazy {
        requireArguments().getBoolean("ARG_CAN_OMIT")
    }

    private val binding by viewBinding(
        MetamapFragmentPdfPreviewBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it only intercepts back while the
        // fragment is started, and it replaces default back handling with popping the current
        // navigation destination.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.popCurrentDestination()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter =
            PdfPreviewPagerAdapter(
                this@PdfPreviewFragment,
                pageStep.previewPaths
            )

        // The counter starts on the first page, e.g. three preview paths give 1/3; the page
        // callback below moves it to 2/3 when position 1 is selected.
        binding.countTextView.text = "1/${pageStep.previewPaths.size}"

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.countTextView.text = "${position + 1}/${pageStep.previewPaths.size}"
            }
        })

        // A null country adds an empty string before the comma and the document name.
        binding.tvTitle.text = "${
            pageStep.docPage.document.country?.name.orEmpty()
        }, ${
            DocumentNames.getName(
                requireContext(),
                pageStep.docPage.document.id
            )
        }"

        // Proof-of-residency documents get the PDF page hint; every other document type gets the
        // generic upload hint.
        binding.tvMessage.text = if (pageStep.docPage.document is ProofOfResidency) {
            getString(R.string.metamap_select_pdf_page)
        } else {
            getString(R.string.metamap_select_page_upload)
        }

        ViewClicks.setClickListener(binding.btnUpload) {
            Analytics.track(
                AnalyticsEvent(AnalyticsEventType(16), screenName, "primaryButton")
            )
            // currentItem indexes both previewPaths and filePaths, so the two lists must be the
            // same length and in the same page order.
            val docPageStep =
                DocPageStep(
                    pageStep.docPage,
                    pageStep.group,
                    pageStep.previewPaths[binding.viewPager.currentItem],
                    pageStep.filePaths[binding.viewPager.currentItem]
                )
            Analytics.track(
                UploadEvent(
                    UploadItemState("gallery", 0),
                    0,
                    DocumentAnalyticsFactory.createDocumentInfo(
                        pageStep.docPage
                    )
                )
            )
            navigation.navigateTo(
                DocumentPreviewFragment.create(
                    docPageStep,
                    false,
                    canOmit
                )
            )
        }
    }

    companion object {
        fun create(pageStep: PdfPreviewPageStep<*>, canOmit: Boolean) = DynamicInputFragment2(
            ViewIds.toPdfPreview,
            bundleOf("ARG_DOC_PAGE" to pageStep, "ARG_CAN_OMIT" to canOmit)
        )
    }
}
