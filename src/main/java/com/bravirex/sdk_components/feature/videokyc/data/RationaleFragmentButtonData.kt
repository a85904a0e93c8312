/*
 * Parcelable button description: a label resource id and an optional icon resource.
 */
package com.bravirex.sdk_components.feature.videokyc.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RationaleFragmentButtonData(
    val label: Int,
    val leftIcon: Int? = null
) : Parcelable
