package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** No location could be obtained from the device. */
@Keep
class GeolocationUnavailableException : Exception()
