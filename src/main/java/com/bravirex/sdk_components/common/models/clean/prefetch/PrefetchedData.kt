/*
 * Parcelable bundle of prefetched session values: ids, access token and token data, plus optional
 * flow id, config and consent list.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrefetchedData(
    val clientId: String,
    val flowId: String?,
    val accessToken: String,
    val verificationId: String,
    val identityId: String,
    val config: Config?,
    val consentData: List<ConsentData>?,
    val tokenData: TokenData,
) : Parcelable
