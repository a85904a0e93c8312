/*
 * Builds the navigation target for the document upload screen and packs the page step and two
 * display flags into its Bundle.
 */
package app.ui

import android.os.Bundle
import navigation.DynamicInputFragment2
import app.resources.ViewIds
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep

object DocumentUploadStepFactory {

    @JvmStatic
    fun createDocumentUploadStep(
        docPageStep: DocPageStep<*>,
        showFrames: Boolean,
        canOmit: Boolean
    ): DynamicInputFragment2 {
        return DynamicInputFragment2(
            ViewIds.toDocumentUpload,
            Bundle().apply {
                // These three keys are the only arguments, and the step is stored as a Parcelable.
                putParcelable("ARG_DOC_PAGE_STEP", docPageStep)
                putBoolean("ARG_SHOW_FRAMES", showFrames)
                putBoolean("ARG_CAN_OMIT", canOmit)
            }
        )
    }

}
