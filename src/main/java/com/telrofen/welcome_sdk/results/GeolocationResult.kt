package com.telrofen.welcome_sdk.results

class GeolocationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    exception: Throwable? = null,
    val addressString: String? = null,
    val token: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : BaseResult(resultCode, exception)
