/*
 * Pairs an input id with a manifest permission string, and is Parcelable for bundles.
 */
package com.bravirex.sdk_components.common.models.clean.web_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
    val inputID: String,
    val manifestPermission: String
) : Parcelable
