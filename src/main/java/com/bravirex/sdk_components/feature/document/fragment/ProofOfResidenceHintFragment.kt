/*
 * Shows a hint screen for a proof-of-residence document and passes the user's capture on to the
 * next step. On view creation it fills the title, subtitle, a hint for the document type and a
 * validity date three months before today, all from the DocPage argument. It then wires a camera
 * button and, unless the verification flow denies gallery uploads, a file-pick button. A picked
 * file is copied into cache and decoded: a result with several pages is transformed page by page
 * and sent to the PDF preview, and a single image goes through openDocumentPreviewFragment to the
 * document preview. The arguments are read lazily from the bundle that destination builds, so the
 * keys in both places must match.
 */
package com.bravirex.sdk_components.feature.document.fragment

import com.bravirex.sdk_components.analytics.Analytics
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPorHintBinding
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.MultiPickResult
import com.bravirex.sdk_components.core.utils.FilePickContract
import com.bravirex.sdk_components.core.utils.ItemPickHost
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.launchImagePicker
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import imaging.createTempPath
import imaging.createTransformRequest
import imaging.decodeImageFile
import imaging.loadIcon
import imaging.requestType
import imaging.saveBitmapTo
import app.analytics.document.AnalyticsEvent as DocumentEvent
import app.dynamicinput.AnalyticsEventType
import extensions.isPdf
import views.ViewClicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import documentanalytics.DocumentAnalyticsFactory as AnalyticsMapper
import app.uploadstate.UploadItemState as MediaSource
import navigation.DynamicInputFragment2
import app.resources.ViewIds
import androidx.core.os.bundleOf
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import events.AnalyticsEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ProofOfResidenceHintFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_por_hint), ItemPickHost {

    override val screenName = "proofOfResidencyHint"
    private val binding by viewBinding(MetamapFragmentPorHintBinding::bind)

    /**
     * Read on first access from the bundle that destination fills; the !! throws if the fragment
     * was created without that bundle.
     */
    private val docPage: DocPage<ProofOfResidency> by lazy {
        requireArguments().getParcelable<DocPage<ProofOfResidency>>("ARG_DOC_PAGE")!!
    }
    private val group: Int by lazy { requireArguments().getInt("ARG_DOCUMENT_GROUP") }
    private val canOmit: Boolean by lazy { requireArguments().getBoolean("ARG_CAN_OMIT") }
    /**
     * Fetched once on first use and then reused for the icon color filter and every hint
     * background tint.
     */
    private val appearanceData: AppearanceData by lazy { appearanceManager.getAppearanceData() }

    /**
     * Registered while the fragment is constructed, as AndroidX requires before the fragment is
     * created. The picker accepts images and PDFs, and a null uri from a cancelled pick does
     * nothing.
     */
    override val itemPickResultLauncher =
        registerForActivityResult(
            FilePickContract().apply { mimeTypes = arrayOf("image/*", "application/pdf") }
        ) { uri ->
            uri?.let {
                lifecycleScope.launch {
                    // If the content cannot be copied to cache, the pick is dropped without any
                    // message.
                    val file = copyContentToCache(it) ?: return@launch

                    val fileName =
                        requestType(docPage.document.id, file.isPdf)
                    val result = decodeImageFile(requireContext(), file, fileName)
                    // A true result from showErrorIfFailure ends the handling;
                    // openDocumentPreviewFragment treats false the same way, as success.
                    if (showErrorIfFailure(result)) return@launch

                    // Several pages (e.g. a PDF) are shown in the PDF preview
                    if (result is MultiPickResult && result.paths.size != 1) {
                        // Pairs each page path with its own transform outcome, using the PDF-aware
                        // request type; three decoded pages give three (path, outcome) pairs in
                        // page order.
                        val tempPdfPages = result.paths.map {
                            val pageResult =
                                createTransformRequest(requestType(docPage.document.id, file.isPdf), it)
                            it to pageResult
                        }
                        // any stops at the first failing page, so only that page's error is
                        // reported and nothing is navigated.
                        if (tempPdfPages.any { showErrorIfFailure(it.second) }) return@launch

                        // Each page gets its own new temp path for its preview bitmap, while the
                        // pair's first element keeps the decoded page path.
                        val previewImagesPaths = tempPdfPages.map {
                            val previewPagePath = createTempPath(requireContext())
                            // The cast to BitmapTransformation.Success relies on every page's
                            // outcome having passed showErrorIfFailure above.
                            saveBitmapTo((it.second as BitmapTransformation.Success).bitmap, it.first, previewPagePath)
                            previewPagePath
                        }

                        // The page paths and preview paths are passed as parallel lists in the
                        // same order, so index i of each list refers to the same page.
                        val pageStep = PdfPreviewPageStep(
                            docPage,
                            group,
                            ArrayList(tempPdfPages.map { it.first }),
                            ArrayList(previewImagesPaths)
                        )

                        // Analytics and navigation run on the main dispatcher after the file work
                        // in this coroutine.
                        withContext(Dispatchers.Main) {
                            Analytics.track(
                                DocumentEvent(
                                    MediaSource("gallery", 0),
                                    0,
                                    AnalyticsMapper.createDocumentInfo(docPage)
                                )
                            )
                            navigation.navigateTo(PdfPreviewFragment.create(pageStep, canOmit))
                        }
                    } else if (result is MultiPickResult) {
                        // A multi-page result holding exactly one path is treated like a single
                        // image.
                        openDocumentPreviewFragment(result.paths.first())
                    } else {
                        openDocumentPreviewFragment(file.path)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val document = docPage.document

        // Requires porType to be set; country is likewise required below, and a null in either
        // throws here.
        binding.tvTitle.text = requireContext().getString(document.porType!!.labelResId)

        // With a non-blank region the subtitle reads "Country, Region"; a null or blank region
        // gives the country name alone.
        binding.tvSubtitle.text =
            if (!document.region.isNullOrBlank()) {
                "%s, %s".format(document.country!!.name, document.region)
            } else {
                "%s".format(document.country!!.name)
            }

        binding.ivMain.loadIcon(DrawableIds.metamap_ic_proof_noborder)
        binding.ivMain.setColorFilter(appearanceData.lineColor)

        binding.tvSecondHint.text =
            when (document.porType!!) {
                PorType.UTILITY_BILL -> {
                    getString(StringResources.metamap_select_por_second_hint_utility_bill)
                }
                PorType.BANK_STATEMENT -> {
                    getString(StringResources.metamap_select_por_second_hint_bank_statement)
                }
            }

        val validityPrefix = getString(StringResources.metamap_label_por_document_validity)
        // Uses the device locale, so the month abbreviation and its language follow the user's
        // settings.
        val dateFormat = SimpleDateFormat("d MMM, yyyy", Locale.getDefault())

        // Calendar month arithmetic clamps the day, so a day 31 falls back to the last day of a
        // shorter target month.
        val threeMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }
        val validityString = "$validityPrefix ${dateFormat.format(threeMonthsAgo.time)}"
        val styledValidityString =
            SpannableString(validityString).apply {
                // Bold starts right after the prefix and runs to the end, covering the separating
                // space and the formatted date.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    validityPrefix.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        binding.tvValidityHint.text = styledValidityString

        binding.btnActionPrimary.text = requireContext().getString(StringResources.metamap_label_take_photo)
        // The click event is tracked before navigating to the camera for the same page, group and
        // omit flag.
        ViewClicks.setClickListener(binding.btnActionPrimary) {
            Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, "primaryButton"))
            navigation.navigateTo(
                DocumentCameraFragment.destination(docPage, group, canOmit)
            )
        }

        binding.btnActionSecondary.apply {
            // When gallery uploads are denied the button is hidden and gets no listener, but its
            // text is still set below.
            if (verificationFlow.denyUploadsFromMobileGallery) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                ViewClicks.setClickListener(this) {
                    Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, "pickFromGalleryButton"))
                    launchImagePicker()
                }
            }
            binding.btnActionSecondary.text = requireContext().getString(StringResources.metamap_label_attach_file)
        }

        // All four hint views share the alternate background color from appearance data.
        binding.tvFirstHint.backgroundTintList =
            ColorStateList.valueOf(appearanceData.backgroundAltColor)
        binding.tvSecondHint.backgroundTintList =
            ColorStateList.valueOf(appearanceData.backgroundAltColor)
        binding.tvThirdHint.backgroundTintList =
            ColorStateList.valueOf(appearanceData.backgroundAltColor)
        binding.tvFourthHint.backgroundTintList =
            ColorStateList.valueOf(appearanceData.backgroundAltColor)
    }

    /**
     * Handles a single image: it builds a non-PDF request type, transforms the file and saves the
     * preview bitmap to a new temp path. On failure it returns without tracking or navigating.
     */
    private suspend fun openDocumentPreviewFragment(tempFilePath: String) {
        val fileName =
            requestType(docPage.document.id, false)
        val result = createTransformRequest(fileName, tempFilePath)
        if (!showErrorIfFailure(result)) {
            val previewPagePath = createTempPath(requireContext())
            // The cast holds because this branch runs only when showErrorIfFailure reported no
            // failure.
            saveBitmapTo((result as BitmapTransformation.Success).bitmap, tempFilePath, previewPagePath)

            val pageStep =
                DocPageStep(
                    docPage,
                    group,
                    tempFilePath,
                    previewPagePath
                )
            withContext(Dispatchers.Main) {
                Analytics.track(
                    DocumentEvent(
                        MediaSource("gallery", 0),
                        0,
                        AnalyticsMapper.createDocumentInfo(docPage)
                    )
                )
                navigation.navigateTo(
                    DocumentPreviewFragment.create(pageStep, false, canOmitFlow = canOmit)
                )
            }
        }
    }

    companion object {

        /**
         * Builds the destination with the same three argument keys that the lazy fields read back;
         * JvmStatic exposes it as a static method to Java callers.
         */
        @JvmStatic
        fun destination(
            docPage: DocPage<ProofOfResidency>,
            documentGroup: Int,
            canOmit: Boolean
        ): DynamicInputFragment2 =
            DynamicInputFragment2(
                ViewIds.toProofOfResidencyHint,
                bundleOf("ARG_DOC_PAGE" to docPage, "ARG_DOCUMENT_GROUP" to documentGroup, "ARG_CAN_OMIT" to canOmit)
            )
    }
}
