package com.telrofen.welcome_sdk.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A video selfie question asked on the device, with the answer the user is expected to give. */
@Parcelize
data class VideoSelfieLocalQuestion(
    val question: String,
    val answer: String,
) : Parcelable
