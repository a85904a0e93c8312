/*
 * Parcelable configuration holding a single privacy policy URI string, which may be null.
 */
package com.bravirex.sdk_components.common.models.clean.sdk_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SdkConfig(
    val privacyPolicyUri: String?,
) : Parcelable
