package com.telrofen.welcome_sdk.results

class BiometricConsentResult(
    code: ResultCode,
    exception: Throwable? = null,
    val isSigned: Boolean = false
) : BaseResult(code, exception)
