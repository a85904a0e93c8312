package com.telrofen.welcome_sdk.ui.ekyc

/** The fields of the eKYC form, as the checks request sends them. */
data class EKYCForm(
    val firstName: String,
    val surName: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val state: String,
    val city: String,
    val country: String,
    val phone: String,
    val email: String,
    val taxId: String,
    val dateOfBirth: String,
    val nationality: String
)
