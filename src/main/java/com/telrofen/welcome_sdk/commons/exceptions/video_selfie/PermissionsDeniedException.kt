package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The video selfie cannot start because a permission it needs was denied. */
@Keep
open class PermissionsDeniedException(message: String? = null) : Exception(message)
