package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import app.resources.LayoutIds
import app.resources.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentCameraBinding
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import errors.ErrorScreenFactory
import navigation.DynamicInputFragment2
import java.io.File

/**
 * Takes a photo of a document page with the back camera and
 * opens the preview of it.
 */
internal class DocumentCameraFragment :
    PhotoCameraFragment(LayoutIds.metamap_fragment_document_camera) {

    override val screenName = "documentCamera"

    private val binding by viewBinding(MetamapFragmentDocumentCameraBinding::bind)

    val docPage: DocPage<*> by lazy { requireArguments().getParcelable<DocPage<*>>(ARG_DOC_PAGE)!! }
    private val group by lazy { requireArguments().getInt(ARG_DOCUMENT_GROUP) }
    private val canOmit by lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }

    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCapture.isEnabled = false
        binding.ivCapture.setOnClickListener {
            // Disabled until this capture is saved or fails, so one tap takes one photo.
            it.isEnabled = false
            takePhoto()
        }
    }

    override fun onCameraReady() {
        binding.ivCapture.isEnabled = true
    }

    override fun onCameraError(e: Exception) {
        showError()
    }

    override fun getLensFacing(): Int = lensFacing

    override fun setLensFacing(lensFacing: Int) {
        this.lensFacing = lensFacing
    }

    override fun onImageSaved(file: File) {
        view?.post { openPreview(file.path, needToDoOcr = true) }
    }

    override fun onCaptureError(e: ImageCaptureException) {
        view?.post { showError() }
    }

    override fun isReversedHorizontal(): Boolean = false

    override fun getPreviewView(): PreviewView = binding.pvPreview

    override fun onPermissionPermanentlyDenied(deniedPermission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.newInstance(deniedPermission))
    }

    override fun onPermissionDenied(vararg deniedPermissions: String) {
        checkPermissionAndOpenCamera()
    }

    private fun openPreview(path: String, needToDoOcr: Boolean) {
        navigation.navigateTo(
            DocumentPreviewFragment.create(DocPageStep(docPage, group, path, path), needToDoOcr, canOmit)
        )
    }

    private fun showError() {
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                ErrorScreenFactory.forMediaVerificationError(MediaVerificationError.OTHER, requireContext())
            )
        )
    }

    companion object {
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"

        fun destination(docPage: DocPage<*>, group: Int, canOmit: Boolean) = DynamicInputFragment2(
            ViewIds.toDocumentCamera,
            bundleOf(
                ARG_DOC_PAGE to docPage,
                ARG_DOCUMENT_GROUP to group,
                ARG_CAN_OMIT to canOmit
            )
        )
    }
}
