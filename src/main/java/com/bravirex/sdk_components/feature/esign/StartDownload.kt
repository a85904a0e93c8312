package com.bravirex.sdk_components.feature.esign

import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import esign.DefaultState
import esign.ReadyState
import esign.SuccessState

internal suspend fun ESignVM.startDownload(
    doc: DocToSign
) {
    downloadState.value = ReadyState
    val filePath = eSignRepo.downloadDoc(doc)
    // A null path leaves items unchanged and resets downloadState to DefaultState.
    filePath ?: run {
        downloadState.value = DefaultState
        return
    }
    // Only paths from successful downloads are added.
    items.add(filePath)
    downloadState.value = SuccessState(
        filePath = filePath
    )
}
