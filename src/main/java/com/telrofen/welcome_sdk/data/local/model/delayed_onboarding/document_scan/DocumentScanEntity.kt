package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * One offline document capture: the file, the page images, its document type and barcode, whether its result was
 * sent, and the id of the stored result.
 */
data class DocumentScanEntity(
    val id: Long,
    val filePath: String?,
    val documentType: DocumentType?,
    val barcode: String?,
    val isCompleted: Boolean,
    val resultSent: Boolean,
    val resultId: Long = 0,
    val firstImage: String? = null,
    val secondImage: String? = null,
    val thirdImage: String? = null,
    val fourthImage: String? = null,
)
