/*
 * Builds the ID capture screen's UI state and the transitions between its phases: hints, photo
 * taking, analysis, errors and results. Each transition takes a CaptureUiState and returns a copy
 * with only some fields changed, so callers pass the current state through successive calls. The
 * private generateInfoModel picks the fill-the-frame text by document type, and both the initial
 * state and the fill-the-frame error use it. The document type held in the frame spec also decides
 * which analyzing title is shown.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import app.resources.StringResources

/**
 * Front and back ID each get their own fill-the-frame text, and every other type, passport
 * included, falls back to the passport text. The subtitle is the photo-will-be-taken hint in every
 * case.
 */
private fun generateInfoModel(documentType: DocumentType): InfoModel {
    val res = when (documentType) {
        DocumentType.FRONT_ID -> StringResources.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID -> StringResources.onboard_sdk_id_capture_fill_the_frame_back_id
        else -> StringResources.onboard_sdk_id_capture_fill_the_frame_passport
    }
    val model = InfoModel(
        InfoModel.InfoModelType.HINT,
        res,
        StringResources.onboard_sdk_id_capture_hint_photo_will_be_taken
    )
    return model
}

/**
 * What the ID capture screen shows. The companion's functions, named after the screen's states,
 * derive the next state from the current one.
 */
data class CaptureUiState(
    val captureFrameSpec: CaptureFrameSpec,
    val infoModel: InfoModel? = null,
    val suggestionBox: SuggestionBoxModel? = null,
    val bottomButton: BottomButton? = null,
    val isHelpScreenShown: Boolean = false,
    val showFillTheFrameHint: Boolean = false,
    val shooterCount: Int? = null,
    val isFlashShown: Boolean = false,
    val isTakingPhoto: Boolean = false,
    val analyzingDocument: AnalyzingDocumentModel? = null,
    val error: IdCapturePresentableError? = null,
) {

    /** Hint box shown while the frames are blurry. */
    val blurUpdate: CaptureUiState
        get() = Hint(
            this,
            SuggestionBoxModel(
                "blur",
                StringResources.onboard_sdk_id_capture_box_hint_id_blurry,
                StringResources.onboard_sdk_id_capture_box_hint_id_blurry_subtitle
            )
        )

    /** Hint box shown while the document reflects light. */
    val glareUpdate: CaptureUiState
        get() = Hint(
            this,
            SuggestionBoxModel(
                "glare",
                StringResources.onboard_sdk_id_capture_box_hint_id_glare,
                StringResources.onboard_sdk_id_capture_box_hint_id_glare_subtitle
            )
        )

    /** The frame the document is aligned to: its type, orientation and size factor. */
    data class CaptureFrameSpec(
        val documentType: DocumentType,
        val vertical: Boolean,
        val multiplier: Float,
    ) {
        companion object {
            /**
             * Vertical frames use a size factor of 0.6 and horizontal frames use 1; for example,
             * from(PASSPORT, true) gives multiplier 0.6f.
             */
            fun from(documentType: DocumentType, vertical: Boolean): CaptureFrameSpec =
                CaptureFrameSpec(documentType, vertical, if (vertical) 0.6f else 1f)
        }
    }

    /** The action button under the camera frame. */
    enum class BottomButton {
        DEFAULT,
        NO_CONNECTION,
        MANUAL_CAPTURE,
        RETAKE_SCAN,
        CONTINUE,
        SCAN_THE_FRONT,
        SCAN_THE_BACK,
    }

    /** States shown while the photo is taken. */
    object CameraFacing {
        /**
         * Sets the countdown value and clears any suggestion box so that only the taking-photo
         * hint shows; the flash flag and the other fields are kept.
         */
        fun TakingPhoto(state: CaptureUiState, count: Int): CaptureUiState = state.copy(
            shooterCount = count,
            suggestionBox = null,
            infoModel = InfoModel(
                InfoModel.InfoModelType.HINT,
                StringResources.onboard_sdk_id_capture_hint_taking_photo,
                StringResources.onboard_sdk_id_capture_hint_do_not_move
            )
        )

        /**
         * Ends the countdown by setting shooterCount to null and raises the flash flag; the info
         * model set by TakingPhoto stays.
         */
        fun TakingPhotoFlash(state: CaptureUiState): CaptureUiState =
            state.copy(shooterCount = null, isFlashShown = true)
    }

    /**
     * The receiver forms of Init, HelpScreen and CloseHelpScreen are called on a state; Init's
     * receiver form delegates to the plain function, so both call styles give the same result.
     */
    companion object {

        /** First state for [documentType]. */
        fun initial(documentType: DocumentType): CaptureUiState =
            CaptureUiState(CaptureFrameSpec.from(documentType, false), generateInfoModel(documentType))

        /**
         * Resets every field to its default except the frame spec, which is kept or replaced by
         * spec. The info model is rebuilt for spec's document type, so any help screen, error,
         * hint box or bottom button is dropped.
         */
        fun Init(state: CaptureUiState, spec: CaptureFrameSpec = state.captureFrameSpec): CaptureUiState =
            initial(spec.documentType).copy(captureFrameSpec = spec)

        fun CaptureUiState.Init(): CaptureUiState = Init(this)

        fun CaptureUiState.HelpScreen(): CaptureUiState = copy(isHelpScreenShown = true)

        /**
         * Closing the help screen also sets the bottom button; passing null removes it.
         */
        fun CaptureUiState.CloseHelpScreen(button: BottomButton?): CaptureUiState =
            copy(isHelpScreenShown = false, bottomButton = button)

        /**
         * Hides the fill-the-frame hint whenever a box hint is set, so the two are not shown
         * together after this call.
         */
        fun Hint(state: CaptureUiState, box: SuggestionBoxModel): CaptureUiState =
            state.copy(suggestionBox = box, showFillTheFrameHint = false)

        /**
         * Like the blur and glare hints, this passes a short key string along with the title and
         * subtitle resources.
         */
        fun ErrorMisalignedId(state: CaptureUiState): CaptureUiState = Hint(
            state,
            SuggestionBoxModel(
                "not_aligned",
                StringResources.onboard_sdk_id_capture_box_hint_id_not_aligned,
                StringResources.onboard_sdk_id_capture_box_hint_id_not_aligned_subtitle
            )
        )

        fun ErrorTooDark(state: CaptureUiState): CaptureUiState = Hint(
            state,
            SuggestionBoxModel(
                "too_dark",
                StringResources.onboard_sdk_id_capture_box_hint_id_too_dark,
                StringResources.onboard_sdk_id_capture_box_hint_id_too_dark_subtitle
            )
        )

        /** No document in the frame: the fill-the-frame info, with its hint shown the first time. */
        fun ErrorFillTheFrame(state: CaptureUiState, showHint: Boolean): CaptureUiState = state.copy(
            suggestionBox = null,
            infoModel = generateInfoModel(state.captureFrameSpec.documentType),
            showFillTheFrameHint = showHint
        )

        /**
         * Shows the error and stops the capture steps in progress: analysis, countdown, flash and
         * suggestion box are cleared. The error's actionButton replaces the current bottom button.
         */
        fun ErrorThereWasAProblem(
            state: CaptureUiState,
            error: IdCapturePresentableError,
            spec: CaptureFrameSpec,
        ): CaptureUiState = state.copy(
            captureFrameSpec = spec,
            error = error,
            analyzingDocument = null,
            suggestionBox = null,
            shooterCount = null,
            isFlashShown = false,
            bottomButton = error.actionButton
        )

        /**
         * Switches to manual capture with the given spec. isTakingPhoto defaults to false, so a
         * caller has to pass true to mark a shot in progress.
         */
        fun TakePhotoManually(
            state: CaptureUiState,
            spec: CaptureFrameSpec,
            isTakingPhoto: Boolean = false,
        ): CaptureUiState = state.copy(
            captureFrameSpec = spec,
            suggestionBox = null,
            showFillTheFrameHint = false,
            isTakingPhoto = isTakingPhoto,
            bottomButton = BottomButton.MANUAL_CAPTURE
        )

        /**
         * Clears the countdown, flash, box and button, and starts the analyzing overlay at
         * progress 0f.
         */
        fun AnalyzingDocument(state: CaptureUiState): CaptureUiState = state.copy(
            shooterCount = null,
            isFlashShown = false,
            suggestionBox = null,
            bottomButton = null,
            analyzingDocument = AnalyzingDocumentModel(
                when (state.captureFrameSpec.documentType) {
                    // FRONT_ID and any other type use the front ID title. In generateInfoModel, by
                    // contrast, the fallback is the passport text.
                    DocumentType.BACK_ID -> StringResources.onboard_sdk_id_capture_analyzing_back_id
                    DocumentType.PASSPORT -> StringResources.onboard_sdk_id_capture_analyzing_passport
                    else -> StringResources.onboard_sdk_id_capture_analyzing_front_id
                },
                0f
            )
        )

        /**
         * Ends analysis and offers CONTINUE with a success message; the frame spec is left as it
         * is.
         */
        fun Processed(state: CaptureUiState): CaptureUiState = state.copy(
            analyzingDocument = null,
            infoModel = InfoModel(
                InfoModel.InfoModelType.HINT,
                StringResources.onboard_sdk_id_capture_successfully_processed,
                StringResources.onboard_sdk_id_capture_now_capture_continue
            ),
            bottomButton = BottomButton.CONTINUE
        )

        /**
         * Ends analysis and prompts for the back side with SCAN_THE_BACK. The spec still holds the
         * previous document type until a caller replaces it.
         */
        fun ShowTheBackOfYourId(state: CaptureUiState): CaptureUiState = state.copy(
            analyzingDocument = null,
            infoModel = InfoModel(
                InfoModel.InfoModelType.HINT,
                StringResources.onboard_sdk_id_capture_show_the_back,
                StringResources.onboard_sdk_id_capture_now_capture_back
            ),
            bottomButton = BottomButton.SCAN_THE_BACK
        )
    }
}
