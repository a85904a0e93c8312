package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The device's environment (rooted, emulated or tampered) does not allow the flow to go on. */
@Keep
class DeviceEnvironmentException(message: String) : Exception(message)
