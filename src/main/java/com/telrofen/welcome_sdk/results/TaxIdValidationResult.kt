package com.telrofen.welcome_sdk.results

class TaxIdValidationResult(
    resultCode: ResultCode,
    val taxId: String?,
    val isValidationSuccessful: Boolean
) : BaseResult(resultCode)
