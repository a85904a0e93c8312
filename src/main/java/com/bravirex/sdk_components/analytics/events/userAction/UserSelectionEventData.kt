/*
 * Serializable user selection event that holds a type id, an action and a country code defaulting
 * to an empty string. The selected value and its status are nested in UserSelectionEventDataData.
 */
package com.bravirex.sdk_components.analytics.events.userAction

import kotlinx.serialization.Serializable

@Serializable
internal data class UserSelectionEventData(
    val typeId: String,
    val countryCode: String = "",
    val action: String,
    val data: UserSelectionEventDataData
) {
    /**
     * The value and status are required here, while the error fields default to null.
     */
    @Serializable
    data class UserSelectionEventDataData(
        val value: String,
        val valueError: String? = null,
        val status: String,
        val errorName: String? = null,
        val errorCode: Int? = null
    )
}
