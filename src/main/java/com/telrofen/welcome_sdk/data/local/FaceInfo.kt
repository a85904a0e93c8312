package com.telrofen.welcome_sdk.data.local

/**
 * One stored face template for face login; faceInfoId is assigned by the database on insert.
 */
data class FaceInfo(
    val faceInfoId: Long,
    val templateId: String?,
    val faceTemplate: String?,
    val customerUUID: String?,
)
