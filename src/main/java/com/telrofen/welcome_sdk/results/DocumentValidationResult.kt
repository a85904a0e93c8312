package com.telrofen.welcome_sdk.results

class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val documentPath: String? = null
) : BaseResult(resultCode)
