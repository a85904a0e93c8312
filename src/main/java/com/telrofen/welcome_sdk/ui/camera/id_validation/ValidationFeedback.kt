package com.telrofen.welcome_sdk.ui.camera.id_validation

/** How the ID frame reports a capture check to the user. */
enum class ValidationFeedback {
    SHOW_INDICATOR,
    FEEDBACK_WITH_HINT,
    SUCCESS
}
