/*
 * Carries the analyzing overlay's title string resource and its progress value.
 */
package com.telrofen.welcome_sdk.ui.id_capture

data class AnalyzingDocumentModel(
    val titleResId: Int,
    val progress: Float
)
