/*
 * Shows the hint screen for one page of an identity document and lets the user either photograph
 * it or upload a file for it. The arguments written by destination are read lazily. setValues
 * fills the views by document type and page side, and showProgressBar hides the same controls
 * without moving the layout. The camera button starts a capture-only welcome_sdk ID scan that is
 * given an IncodeOnboardingListener built from this fragment. A picked file is copied, decoded,
 * scaled and saved on the IO dispatcher, then tracked and sent on the main thread to an image or
 * PDF preview; skip and omit go through DocSkipVm, whose state is collected while the view exists.
 */
package com.bravirex.sdk_components.feature.document.doc_hint

import events.AnalyticsEvent as UserActionEvent
import com.bravirex.sdk_components.analytics.Analytics
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.permission.BackPressHandler
import app.resources.ViewIds
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.modules.IdScan
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentHintBinding
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.ItemPickHost
import com.bravirex.sdk_components.core.utils.MultiPickResult
import com.bravirex.sdk_components.core.utils.FilePickContract
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.launchImagePicker
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.PdfPreviewFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import state.Loading
import app.state.IncodeOnboardingListener
import app.state.ViewStateCollector
import documents.isBrazilDocument
import errors.ErrorScreenFactory
import app.dynamicinput.AnalyticsEventType as ButtonClicked
import app.dynamicinput.AnalyticsEventType as ScreenOpened
import extensions.isPdf
import views.ViewClicks
import documentanalytics.DocumentAnalyticsFactory as EventFactory
import imaging.createTempPath
import imaging.createTransformRequest
import imaging.decodeImageFile
import imaging.requestType
import imaging.saveBitmapTo
import imaging.setTintedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.SqlHelper
import navigation.DynamicInputFragment2
import navigation.NavigationObserver
import app.metamap.registry.MetamapRegistry
import app.endpoints.UrlsProvider
import app.analytics.document.AnalyticsEvent
import app.uploadstate.UploadItemState
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The fragment meets the ItemPickHost contract by exposing itemPickResultLauncher, which is
 * registered when the fragment is constructed.
 */
internal class DocumentHintFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_document_hint), ItemPickHost {

    /**
     * Used as the screen label in the gallery and capture button click events.
     */
    override val screenName = "documentHint"

    private val binding by viewBinding(MetamapFragmentDocumentHintBinding::bind)
    /**
     * The key must match the one written by destination. The !! throws on first access if the page
     * is missing, and the lazy read means the arguments are only needed once the property is first
     * used.
     */
    val docPage: DocPage<*> by lazy { requireArguments().getParcelable<DocPage<*>>("ARG_DOC_PAGE")!! }
    /**
     * Bundle.getInt returns 0 when the key is absent, and the two getBoolean reads below return
     * false in the same case.
     */
    internal val group by lazy { requireArguments().getInt("ARG_DOCUMENT_GROUP") }
    private val skippable by lazy { requireArguments().getBoolean("ARG_SKIPPABLE") }
    internal val canOmitFlow by lazy { requireArguments().getBoolean("ARG_CAN_OMIT") }
    /**
     * The factory runs on the first access of docSkipVm, and it throws at that moment if either
     * the registry repository or the registry store is still null.
     */
    internal val docSkipVm by viewModels<DocSkipVm> {
        viewModelFactory {
            initializer {
                DocSkipVm(
                    MetamapRegistry.repository!!.docHintRepository,
                    MetamapRegistry.store!!.prefetchDataHolder
                )
            }
        }
    }

    companion object {
        /**
         * Packs the four arguments under the keys that the lazy properties read back. The page is
         * read with getParcelable, so it travels as a Parcelable.
         */
        @JvmStatic
        fun <T : Document> destination(
            page: DocPage<T>,
            documentGroup: Int,
            skippable: Boolean,
            canOmit: Boolean
        ) = DynamicInputFragment2(
            ViewIds.toDocumentHint,
            bundleOf(
                "ARG_DOC_PAGE" to page,
                "ARG_DOCUMENT_GROUP" to documentGroup,
                "ARG_SKIPPABLE" to skippable,
                "ARG_CAN_OMIT" to canOmit
            )
        )
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The toolbar back icon is hidden; back presses are handled by the BackPressHandler
        // registered in onViewCreated.
        toolbar.setBackImageVisible(false)
    }

    /**
     * Kept as a field so that onCreate can set its MIME types before any picker is launched.
     */
    private val pickFileContract = FilePickContract()
    /**
     * A null uri, as returned when the picker is dismissed, does nothing. Otherwise the file is
     * processed off the main thread and the user is routed to a preview.
     */
    override val itemPickResultLauncher = registerForActivityResult(pickFileContract) { uri: Uri? ->
        uri?.let {
            // If the fragment is no longer attached, context is null and the picked file is
            // ignored.
            context?.let { context ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // When the copy yields null, the coroutine ends with no message and no
                    // navigation.
                    val file = this@DocumentHintFragment.copyContentToCache(uri) ?: return@launch
                    val filePath = file.path
                    val isPdf = file.isPdf
                    val pickType = requestType(docPage.document.id, isPdf)
                    val imagePick = decodeImageFile(context, file, pickType)
                    // A failed decode is reported through showErrorIfFailure and ends the flow
                    // here.
                    if (showErrorIfFailure(imagePick)) return@launch
                    // There are three cases. A multi-pick with one path previews that path. A
                    // multi-pick with several paths (for example a three-page PDF) goes to the PDF
                    // preview and returns. Any other result previews the copied file itself.
                    val previewPath = if (imagePick is MultiPickResult && imagePick.paths.size == 1) {
                        imagePick.paths.single()
                    } else if (imagePick is MultiPickResult) {
                        // Every page is scaled and saved separately, then shown in the PDF preview
                        val documentScaledList = imagePick.paths.map { path: String ->
                            path to createTransformRequest(
                                requestType(
                                    docPage.document.id,
                                    file.isPdf
                                ), path
                            )
                        }.map { (path, scaled) ->
                            // A page that fails to transform stops the flow, as on the
                            // single-page path.
                            if (showErrorIfFailure(scaled)) return@launch
                            // Each page gets its own temp output, so every scaled page keeps a
                            // separate file.
                            val outputPath = createTempPath(requireContext())
                            saveBitmapTo((scaled as BitmapTransformation.Success).bitmap, path, outputPath)
                            outputPath
                        }
                        // The raw page paths and the scaled output paths are passed in the same
                        // order, so index i of each list refers to the same page.
                        val navArgs =
                            PdfPreviewPageStep(docPage, group, ArrayList(imagePick.paths), ArrayList(documentScaledList))

                        // Analytics and navigation run on the main thread, after all pages have
                        // been saved.
                        withContext(Dispatchers.Main) {
                            Analytics.track(
                                AnalyticsEvent(
                                    UploadItemState("gallery", 0),
                                    payload = EventFactory.createDocumentInfo(docPage)
                                )
                            )
                            navigation.navigateTo(PdfPreviewFragment.create(navArgs, canOmitFlow))
                        }
                        // Returns so that the single-image scaling below does not run for a
                        // multi-page pick.
                        return@launch
                    } else {
                        filePath
                    }

                    // Scales the one preview path using the same request type that was used for
                    // decoding.
                    val scaleResult = createTransformRequest(requestType(docPage.document.id, isPdf), previewPath)

                    if (showErrorIfFailure(scaleResult)) return@launch

                    val outputPath = createTempPath(context)

                    // The cast holds only because showErrorIfFailure has already returned for a
                    // failed transform.
                    saveBitmapTo((scaleResult as BitmapTransformation.Success).bitmap, previewPath, outputPath)

                    withContext(Dispatchers.Main) {
                        val document = docPage.document
                        // A single-file custom document accepts only a "pdf" extension; any other
                        // extension shows a long toast and the user stays on this screen.
                        if (document is CustomDoc && document.singleFile) {
                            val documentFileExtension = file.extension
                            when (documentFileExtension) {
                                "pdf" -> {
                                    Analytics.track(
                                        AnalyticsEvent(
                                            UploadItemState("gallery", 0),
                                            payload = EventFactory.createDocumentInfo(docPage)
                                        )
                                    )
                                    // For a single-file custom document, the step carries the
                                    // preview path and the original copied file, not the scaled
                                    // output.
                                    navigation.navigateTo(
                                        DocumentPreviewFragment.create(
                                            DocPageStep(
                                                docPage,
                                                group,
                                                previewPath,
                                                filePath
                                            ),
                                            needToDoOcr = false,
                                            canOmitFlow = canOmitFlow
                                        )
                                    )
                                }

                                else -> Toast.makeText(
                                    context, getString(
                                        R.string.metamap_error_message_wrong_multi_custom_doc_file_format
                                    ), Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // For all other documents, the step below carries the preview path and
                            // the scaled bitmap's output path.
                            Analytics.track(
                                AnalyticsEvent(
                                    UploadItemState("gallery", 0),
                                    payload = EventFactory.createDocumentInfo(docPage)
                                )
                            )
                            navigation.navigateTo(
                                DocumentPreviewFragment.create(
                                    DocPageStep(docPage, group, previewPath, outputPath),
                                    needToDoOcr = false,
                                    canOmitFlow = canOmitFlow
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the controls to their idle state, including making the camera button visible and
     * hiding the upload progress that showProgressBar shows.
     */
    internal fun setValues() {
        binding.btnActionPrimary.isVisible = true
        binding.pbProgressUpload.isVisible = false
        binding.btnActionPrimary.text = requireContext().getString(R.string.metamap_label_take_photo)
        // When gallery uploads are denied, the secondary button is hidden and never gets a click
        // listener.
        if (verificationFlow.denyUploadsFromMobileGallery) {
            binding.btnActionSecondary.isVisible = false
        } else {
            binding.btnActionSecondary.isVisible = true
            ViewClicks.setClickListener(binding.btnActionSecondary) {
                Analytics.track(
                    UserActionEvent(
                        ButtonClicked(16),
                        screenName,
                        "pickFromGalleryButton"
                    )
                )
                launchImagePicker()
            }
        }

        val document = docPage.document
        // A country with a region gives "name, region" (for example "Mexico, Jalisco"). A blank or
        // null region gives just the name, and a null country gives an empty title.
        binding.tvTitleCountryDocumentHint.text = document.country?.run {
            val region = document.region
            if (!region.isNullOrBlank()) {
                String.format("%s, %s", name, document.region)
            } else {
                String.format("%s", name)
            }
        } ?: ""

        binding.tvTitleDocumentHint.text =
            SqlHelper.getDocLabel(requireContext(), docPage.document)

        // The description is shown only for custom documents with non-empty text. Otherwise its
        // visibility is left as the layout sets it.
        if (document is CustomDoc && document.description.isNotEmpty()) {
            binding.tvDescDocumentHint.isVisible = true
            binding.tvDescDocumentHint.text = document.description
        }

        // The side label and the two-sided artwork apply only to two-page documents that are not
        // Brazil documents.
        val needTwoSideForTaking = document.hasTwoPages && !document.isBrazilDocument
        if (needTwoSideForTaking)
            binding.tvDocSide.text =
                requireContext().getString(if (docPage.isFirstPage()) R.string.metamap_label_front_side else R.string.metamap_label_back_side)

        // Built-in document types are tinted with the accent colour, while custom documents load a
        // remote hint image below.
        if (document !is CustomDoc) {
            binding.ivDocumentImage.setColorFilter(appearanceManager.getAppearanceData().accentColor)
        }
        when (document) {
            is Passport -> {
                binding.btnActionSecondary.text =
                    requireContext().getString(R.string.metamap_label_attach_file)
                binding.btnActionSecondary.setIconResource(R.drawable.metamap_ic_attachfileicon)
                binding.ivDocumentImage.setTintedImage(R.drawable.metamap_ic_passport)
            }

            is NationalId -> {
                binding.btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                binding.btnActionSecondary.text =
                    requireContext().getString(R.string.metamap_label_gallery)
                // bindDocumentImage decides between the single image and the three-image two-sided
                // layout.
                bindDocumentImage(R.drawable.metamap_ic_national_id_back, needTwoSideForTaking)
            }

            is DrivingLicense -> {
                binding.btnActionSecondary.text =
                    requireContext().getString(R.string.metamap_label_gallery)
                binding.btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                // Brazil driving licences use one fixed image, with no side logic.
                if (docPage.document.isBrazilDocument) {
                    binding.ivDocumentImage.setImageResource(R.drawable.metamap_ic_br_driving_licence)
                } else bindDocumentImage(R.drawable.metamap_ic_driving_license_back, needTwoSideForTaking)
            }

            is CustomDoc -> {
                // Single-file custom documents hide the camera button and can only be uploaded
                // from the gallery.
                if (document.singleFile)
                    binding.btnActionPrimary.isVisible = false
                binding.btnActionSecondary.text =
                    requireContext().getString(R.string.metamap_label_gallery)
                binding.btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                binding.pbProgressPhoto.isVisible = true
                // Index 0 is used for the first page and 1 otherwise, so a back page needs at
                // least two hint URLs. A failed load leads to the generic error screen through
                // onScaleImageError.
                binding.ivDocumentImage.load(
                    document.hintImageUrls[if (this@DocumentHintFragment.docPage.isFirstPage()) 0 else 1]
                ) {
                    listener(
                        onSuccess = { _, _ -> binding.pbProgressPhoto.isVisible = false },
                        onError = { _, _ -> onScaleImageError() }
                    )
                }
            }

            else -> throw IllegalArgumentException("Document type not found")
        }

        binding.utvSkip.isVisible = skippable
        // Omit is offered only on the first page, and showProgressBar keeps the same condition.
        binding.utvOmit.isVisible = canOmitFlow && docPage.isFirstPage()
    }

    /**
     * Asks for confirmation before skipping a non-custom document. Submit calls skip and then
     * dismisses the dialog, while the close icon cancels without skipping.
     */
    private fun showAlertDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.metamap_alert_dialog, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialogView.findViewById<TextView>(R.id.tvTextTitle).isVisible = false
        dialogView.findViewById<TextView>(R.id.tvTextDescription).text =
            getString(R.string.metamap_skip_back_alert_description)
        dialogView.findViewById<MetamapIconButton>(R.id.btnSkipSubmit).apply {
            text = getString(R.string.metamap_skip_back_alert_button_text)
            isEnabled = true
            setOnClickListener {
                docSkipVm.skip(group, docPage.document.id)
                dialog.dismiss()
            }
        }
        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.cancel() }
        // The transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Uses the same conditions as setValues. Controls that setValues would show become INVISIBLE
     * and keep their space, and controls it would hide become GONE, so the layout does not shift
     * while the progress bar shows.
     */
    internal fun showProgressBar() {
        val document = docPage.document
        binding.btnActionPrimary.visibility =
            if (document is CustomDoc && document.singleFile) View.GONE else View.INVISIBLE
        binding.btnActionSecondary.visibility =
            if (verificationFlow.denyUploadsFromMobileGallery) View.GONE else View.INVISIBLE
        binding.utvSkip.visibility = if (skippable) View.INVISIBLE else View.GONE
        binding.utvOmit.visibility =
            if (canOmitFlow && docPage.isFirstPage()) View.INVISIBLE else View.GONE
        binding.pbProgressUpload.isVisible = true
    }

    private fun startIncodeIdScan() {
        // Only passports scan as PASSPORT, and every other document type is scanned as ID.
        val type = when (docPage.document) {
            is Passport -> IdScan.IdType.PASSPORT
            else -> IdScan.IdType.ID
        }
        // The first page is scanned as the front and any later page as the back. The front-as-back
        // and back-as-front checks below are both enabled to catch the wrong side being shown.
        val position = if (docPage.isFirstPage()) IdScan.ScanStep.FRONT else IdScan.ScanStep.BACK

        val idScan = IdScan.Builder()
            .setShowIdTutorials(false)
            .setIdType(type)
            .setScanStep(position)
            .setEnableFrontShownAsBackCheck(true)
            .setEnableBackShownAsFrontCheck(true)
            .build()

        val flow = FlowConfig.Builder()
            .addID(idScan)
            .build()

        // Built where the program first needs it, capture only: the program uploads the images
        // itself, so welcome_sdk sends nothing and is given the program's own API address.
        val welcome = builtIncodeWelcome ?: run {
            val scheme = UrlsProvider.backendUrl?.scheme ?: "https"
            val host = UrlsProvider(MetamapRegistry.store!!.prefetchDataHolder).resolveUrls().baseUrl
            IncodeWelcome.Builder(requireActivity().application, "$scheme://$host/", "").build()
                .also { it.setSdkMode(SdkMode.CAPTURE_ONLY); builtIncodeWelcome = it }
        }
        // Starts the capture with the one-ID flow and an IncodeOnboardingListener built from this
        // fragment.
        welcome
            .startOnboardingSection(
                requireContext(),
                flow,
                IncodeOnboardingListener(this)
            )
    }

    /**
     * Navigation happens in a NavigationObserver added to the view lifecycle rather than right
     * away. Each call adds a new observer.
     */
    internal fun navigateFromIncodeSdk(dest: DynamicInputFragment2) {
        val navigationObserver = NavigationObserver { navigation.navigateTo(dest) }
        viewLifecycleOwner.lifecycle.addObserver(navigationObserver)
    }

    /**
     * Any scaling or hint-image failure is shown as the OTHER media verification error screen,
     * routed through navigateFromIncodeSdk.
     */
    internal fun onScaleImageError() {
        val destination = BaseErrorFragment.newInstance(
            ErrorScreenFactory.forMediaVerificationError(
                MediaVerificationError.OTHER,
                requireContext()
            )
        )
        navigateFromIncodeSdk(destination)
    }

    /**
     * Always builds the request as a non-PDF image for the current document id.
     */
    internal fun scaleImage(imagePath: String): BitmapTransformation {
        val pickType = requestType(docPage.document.id, false)
        return createTransformRequest(pickType, imagePath)
    }

    /**
     * In the two-sided layout, the middle image is the side being taken. On the first page, the
     * front is in the middle and imageId shows at the end. On the back page, imageId is in the
     * middle and the front shows at the start. One-sided documents show the front drawable on the
     * first page and imageId after.
     */
    private fun bindDocumentImage(@DrawableRes imageId: Int, isTwoSided: Boolean) {
        if (isTwoSided) {
            binding.ivDocumentImage.isVisible = false
            binding.ivTwoSidedDocumentMiddleImage.isVisible = true
            binding.ivTwoSidedDocumentStartImage.isVisible = !docPage.isFirstPage()
            binding.ivTwoSidedDocumentEndImage.isVisible = docPage.isFirstPage()
            if (docPage.isFirstPage()) {
                binding.ivTwoSidedDocumentMiddleImage.setTintedImage(
                    R.drawable.metamap_ic_national_id_front
                )
                binding.ivTwoSidedDocumentEndImage.setTintedImage(imageId)
            } else {
                binding.ivTwoSidedDocumentMiddleImage.setTintedImage(imageId)
                binding.ivTwoSidedDocumentStartImage.setTintedImage(
                    R.drawable.metamap_ic_national_id_front
                )
            }
        } else {
            binding.ivDocumentImage.setTintedImage(
                if (docPage.isFirstPage()) R.drawable.metamap_ic_national_id_front else imageId
            )
        }
    }

    /**
     * The screen-opened event is tracked only on a fresh creation, not when the fragment is
     * recreated from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            Analytics.track(
                AnalyticsEvent(
                    ScreenOpened("opened"),
                    group
                )
            )
        }
        // Single-file custom documents limit the picker to PDFs. Others accept images or PDFs,
        // which the result handler sorts by file type.
        if (docPage.document is CustomDoc && (docPage.document as CustomDoc).singleFile) {
            pickFileContract.mimeTypes = arrayOf("application/pdf")
        } else {
            pickFileContract.mimeTypes = arrayOf("image/*", "application/pdf")
        }
    }

    /**
     * Click handlers, back handling and state collection are all bound to the view, so they are
     * set again whenever the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewClicks.setClickListener(binding.btnActionPrimary) {
            Analytics.track(
                UserActionEvent(
                    ButtonClicked(16),
                    screenName,
                    "capturePhotoButton"
                )
            )
            startIncodeIdScan()
        }
        ViewClicks.setClickListener(binding.utvSkip) {
            // Custom documents skip at once, while every other document type asks for confirmation
            // through showAlertDialog first.
            if (docPage.document is CustomDoc)
                docSkipVm.skip(group, docPage.document.id)
            else showAlertDialog()
        }
        ViewClicks.setClickListener(binding.utvOmit) {
            docSkipVm.omit(group, docPage.document.id)
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(this, 1)
        )

        // Collection is cancelled with the view lifecycle scope, so DocSkipVm state updates reach
        // the fragment only while its view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            docSkipVm.state.collect(ViewStateCollector(0, this@DocumentHintFragment))
        }
    }
}

// welcome_sdk's instance, built by the first document photo of the process.
private var builtIncodeWelcome: IncodeWelcome? = null
