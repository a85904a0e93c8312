package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The biometric consent text the device fingerprint call returns, and whether it must be shown.
 */
class BiometricConsentInfo(val text: String?, val required: Boolean)
