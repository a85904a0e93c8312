package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The user declined the biometric consent, so the flow cannot go on. */
@Keep
class BiometricConsentNotGiven : Exception()
