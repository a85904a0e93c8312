/*
 * Parcelable analytics names for an error screen and its primary button.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ErrorScreenAnalyticsData(
    val primaryButtonName: String,
    val errorScreenName: String
) : Parcelable
