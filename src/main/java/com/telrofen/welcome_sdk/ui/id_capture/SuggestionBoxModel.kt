package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes

/** Hint box over the camera frame: its animation and texts. */
data class SuggestionBoxModel(
    val animationName: String,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
)
