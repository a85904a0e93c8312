package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates

/** Where the two buttons of the mocked permission dialog were laid out; null until placed. */
internal data class MockDialogLayoutDirections(
    val first: LayoutCoordinates? = null,
    val second: LayoutCoordinates? = null
)
