package com.telrofen.welcome_sdk.ui.id_info

/** The ID fields the user reviewed, as sent to the server and published as the result. */
data class IdInfoModel(
    val fullName: String?,
    val address: String?,
    val dateOfBirth: String?,
    val sex: String?,
    val documentNumber: String?,
    val expiryDate: String?
)
