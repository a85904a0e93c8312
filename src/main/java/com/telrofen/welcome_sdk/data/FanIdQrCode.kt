package com.telrofen.welcome_sdk.data

/**
 * The fields read from a fan ID QR code.
 */
data class FanIdQrCode(
    val template: String,
    val customerId: String,
    val name: String,
    val dateOfBirth: String,
    val clientID: String,
    val ticketNumber: String,
    val section: String
)
