package com.telrofen.welcome_sdk.results

class EmailAddressResult(
    resultCode: ResultCode,
    val email: String? = null,
    throwable: Throwable? = null
) : BaseResult(resultCode, throwable)
