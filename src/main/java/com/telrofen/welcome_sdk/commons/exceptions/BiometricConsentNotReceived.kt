package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The biometric consent could not be sent to or confirmed by the server. */
@Keep
class BiometricConsentNotReceived : Exception()
