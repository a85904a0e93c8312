package app.state

import navigation.DynamicInputFragment2
import app.resources.ViewIds

import android.os.Bundle

import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.feature.document.fragment.SelectPorTypeFragment

object DocumentHintFactory {
    /**
     * isSkippable is used only in the Bundle branch; ProofOfResidency pages drop it and pass just
     * the page, side and canOmitFlow.
     */
    fun createDestination(
        docPage: DocPage<*>,
        documentSide: Int,
        isSkippable: Boolean,
        canOmitFlow: Boolean
    ): DynamicInputFragment2 = when (docPage.document) {
        is ProofOfResidency -> SelectPorTypeFragment.destination(docPage as DocPage<ProofOfResidency>, documentSide, canOmitFlow)
        else -> args(docPage, documentSide, isSkippable, canOmitFlow)
    }

    private fun args(docPage: DocPage<*>, documentSide: Int, isSkippable: Boolean, canOmitFlow: Boolean): DynamicInputFragment2 =
        DynamicInputFragment2(
            ViewIds.toDocumentHint,
            Bundle().apply {
                putParcelable("ARG_DOC_PAGE", docPage)
                // documentSide is stored under ARG_DOCUMENT_GROUP, so whatever reads it must use
                // that key.
                putInt("ARG_DOCUMENT_GROUP", documentSide)
                putBoolean("ARG_SKIPPABLE", isSkippable)
                putBoolean("ARG_CAN_OMIT", canOmitFlow)
            }
        )
}
