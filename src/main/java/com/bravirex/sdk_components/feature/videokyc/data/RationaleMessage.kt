/*
 * Parcelable content for the rationale screen. It holds image and message resource ids, optional
 * primary and secondary button data, and an optional spannable message resource.
 */
package com.bravirex.sdk_components.feature.videokyc.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RationaleMessage(
    val imageRes: Int,
    val message: Int,
    val rationaleFragmentPrimaryButtonData: RationaleFragmentButtonData? = null,
    val rationaleFragmentSecondaryButtonData: RationaleFragmentButtonData? = null,
    val spannableMessage: Int? = null
) : Parcelable
