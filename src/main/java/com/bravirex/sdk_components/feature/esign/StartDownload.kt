/*
 * Downloads a document, marking stepState ReadyState meanwhile; a null path resets it to
 * DefaultState, while a path is kept in items and published as SuccessState.
 */
package com.bravirex.sdk_components.feature.esign

import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import esign.DefaultState
import esign.ReadyState
import esign.SuccessState

internal suspend fun ESignVM.startDownload(
    doc: DocToSign
) {
    stepState.value = ReadyState.INSTANCE
    val filePath = eSignRepo.downloadDoc(doc)
    filePath ?: run {
        stepState.value = DefaultState.INSTANCE
        return
    }
    items.add(filePath)
    stepState.value = SuccessState(
        pdfPath = filePath
    )
}
