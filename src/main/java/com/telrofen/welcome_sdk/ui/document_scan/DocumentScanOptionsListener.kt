package com.telrofen.welcome_sdk.ui.document_scan

/** Receives the source the user picked in [BottomSheetDocumentValidationOptions]. */
interface DocumentScanOptionsListener {
    fun onBtnTakePhoto()
    fun onBtnPhotoLibrary()
    fun onBtnBrowse()
}
