package com.telrofen.welcome_sdk.results

class GovernmentValidationResult(
    resultCode: ResultCode,
    error: Throwable?,
    val isApproved: Boolean
) : BaseResult(resultCode, error)
