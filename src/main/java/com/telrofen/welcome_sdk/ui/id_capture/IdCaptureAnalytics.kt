package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Screen name reported for the capture of [idCaptureType]; any other document type maps to
 * the validation screen.
 */
internal fun toScreenName(idCaptureType: DocumentType): ScreenName = when (idCaptureType) {
    // Only front, back and passport captures get a dedicated screen name; every other DocumentType
    // falls through to VALIDATION.
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}

/**
 * Calls [dispatch] with [current] if it is non-null and differs from [previous].
 */
internal fun isShown(
    current: InfoModel?,
    previous: InfoModel?,
    dispatch: (InfoModel) -> Unit,
) {
    // Uses equals, so a new but equal model does not dispatch again; null never dispatches, and
    // going from a value back to null is silent.
    if (current != null && current != previous) dispatch(current)
}

/**
 * Calls [dispatch] with [current] if it is non-null and differs from [previous].
 */
internal fun isShown(
    current: SuggestionBoxModel?,
    previous: SuggestionBoxModel?,
    dispatch: (SuggestionBoxModel) -> Unit,
) {
    // Same rule as the InfoModel overload: dispatch only for a non-null model that is unequal to
    // the previous one.
    if (current != null && current != previous) dispatch(current)
}

/**
 * Calls [dispatch] if [isShown] is true and [previouslyShown] is false, i.e. only on the
 * false→true transition.
 */
internal fun isShown(
    isShown: Boolean,
    previouslyShown: Boolean,
    dispatch: () -> Unit,
) {
    // Fires once per show; staying shown or hiding never dispatches.
    if (isShown && !previouslyShown) dispatch()
}

/**
 * Calls [dispatch] with [current] whenever it differs from [previous].
 */
internal fun isChanged(
    current: Boolean,
    previous: Boolean,
    dispatch: (Boolean) -> Unit,
) {
    // Unlike the overloads above, both edges dispatch, so true→false is reported too.
    if (current != previous) dispatch(current)
}
