package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes

/** Title and subtitle shown at the top of the capture screen. */
data class InfoModel(
    val type: InfoModelType,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
) {
    enum class InfoModelType { HINT }
}
