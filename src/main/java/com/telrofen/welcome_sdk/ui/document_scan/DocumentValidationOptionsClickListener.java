/*
 * Routes clicks from several buttons of the document validation options bottom sheet through one
 * listener class. Each instance holds the sheet and a selector fixed at construction, and onClick
 * passes the clicked view to the static sheet handler that the selector picks.
 */
package com.telrofen.welcome_sdk.ui.document_scan;

import android.view.View;

public final class DocumentValidationOptionsClickListener implements View.OnClickListener {
    /**
     * Set by the creator. 0 means the photo library handler and 1 means take photo. Any other
     * value, including a negative one, falls through to the browse handler.
     */
    public final int selector;
    public final BottomSheetDocumentValidationOptions options;

    public DocumentValidationOptionsClickListener(BottomSheetDocumentValidationOptions bottomSheetDocumentValidationOptions, int i) {
        this.selector = i;
        this.options = bottomSheetDocumentValidationOptions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        BottomSheetDocumentValidationOptions bottomSheetDocumentValidationOptions = this.options;
        switch (i) {
            case 0:
                BottomSheetDocumentValidationOptions.onPhotoLibraryButton(bottomSheetDocumentValidationOptions, view);
                return;
            case 1:
                BottomSheetDocumentValidationOptions.onTakePhotoButton(bottomSheetDocumentValidationOptions, view);
                return;
            default:
                BottomSheetDocumentValidationOptions.onBrowseButton(bottomSheetDocumentValidationOptions, view);
                return;
        }
    }
}
