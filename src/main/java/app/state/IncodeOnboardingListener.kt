/*
 * Receives ID scan results from the IncodeWelcome onboarding flow and turns each scanned front or
 * back image into a document upload step for the hosting DocumentHintFragment. Both callbacks
 * follow the same path: scale the image, hand the bitmap to saveBitmapTo with a temp path, build a
 * DocPageStep and navigate. The listener keeps no state of its own and reads docPage, group and
 * canOmitFlow from the fragment when each callback runs.
 */
package app.state

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.IdScanResult
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep

import imaging.createTempPath
import imaging.saveBitmapTo

import com.bravirex.sdk_components.core.utils.BitmapTransformation.Success as CameraResultSuccess
import app.ui.DocumentUploadStepFactory

internal class IncodeOnboardingListener(private val fragment: DocumentHintFragment) :
    IncodeWelcome.OnboardingListener() {

    override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
        // A null idImagePath ends the callback with no navigation and no error callback.
        frontIdScanResult.idImagePath?.let { path ->
            when (val result = fragment.scaleImage(path)) {
                is CameraResultSuccess -> {
                    // Despite its name, documentType holds the path from createTempPath, and
                    // fileUri holds the scaled bitmap; when the fragment has no context, neither
                    // the save nor the navigation happens.
                    val documentType = fragment.context?.let { createTempPath(it) }
                    val fileUri = result.bitmap
                    
                    if (documentType != null) {
                        saveBitmapTo(fileUri, path, documentType)
                        // The step pairs the scanner's original image path with the temp path that
                        // was passed to saveBitmapTo.
                        val step = DocPageStep(
                            fragment.docPage,
                            fragment.group,
                            path,
                            documentType
                        )
                        // Both callbacks pass true as the second argument, and canOmitFlow is
                        // forwarded unchanged from the fragment.
                        fragment.navigateFromIncodeSdk(
                            DocumentUploadStepFactory.createDocumentUploadStep(
                                step,
                                true,
                                fragment.canOmitFlow
                            )
                        )
                    }
                }
                else -> {
                    // Any scaleImage result other than Success ends up here.
                    fragment.onScaleImageError()
                }
            }
        }
    }

    /**
     * Runs the same steps as onIdFrontCompleted, so the back image goes through the same upload
     * step.
     */
    override fun onIdBackCompleted(backIdScanResult: IdScanResult) {
        backIdScanResult.idImagePath?.let { path ->
            when (val result = fragment.scaleImage(path)) {
                is CameraResultSuccess -> {
                    val documentType = fragment.context?.let { createTempPath(it) }
                    val fileUri = result.bitmap

                    if (documentType != null) {
                        saveBitmapTo(fileUri, path, documentType)
                        val step = DocPageStep(
                            fragment.docPage,
                            fragment.group,
                            path,
                            documentType
                        )
                        fragment.navigateFromIncodeSdk(
                            DocumentUploadStepFactory.createDocumentUploadStep(
                                step,
                                true,
                                fragment.canOmitFlow
                            )
                        )
                    }
                }
                else -> {
                    fragment.onScaleImageError()
                }
            }
        }
    }
}
