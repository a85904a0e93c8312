/*
 * Describes a web container by input id, icon URI, optional retrieving and translation URIs, and
 * an Order. It is Parcelable so it can travel in Android bundles.
 */
package com.bravirex.sdk_components.common.models.clean.web_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebContainerConfig(
    val inputID: String,
    val iconURI: String,
    val retrievingURI: String?,
    val translationURI: String?,
    val order: Order
) : Parcelable {

    /**
     * Each constant carries its lowercase text form in label, for example BEFORE has the label
     * "before".
     */
    enum class Order(val label: String) {
        BEFORE("before"),
        AFTER("after")
    }
}
