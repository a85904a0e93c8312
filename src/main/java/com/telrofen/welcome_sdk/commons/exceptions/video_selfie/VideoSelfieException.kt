package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** A video selfie step that ended without a valid result. */
@Keep
open class VideoSelfieException(message: String) : Exception(message)
