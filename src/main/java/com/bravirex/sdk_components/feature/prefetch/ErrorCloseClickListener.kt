/*
 * Handles the click on a prefetch error: a CLOSE action finishes the hosting activity, and any
 * other action retries the load through the fragment's view model.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.view.View

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction

internal class ErrorCloseClickListener(
    val error: MediaVerificationError, val fragment: DataPrefetchFragment
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (error.action === VerificationErrorAction.CLOSE) {
            fragment.requireActivity().finish()
        } else {
            fragment.dataPrefetchVm.loadFlowData()
        }
    }
}
