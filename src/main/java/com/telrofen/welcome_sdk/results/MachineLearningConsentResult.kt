package com.telrofen.welcome_sdk.results

class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val isConsentGiven: Boolean = false
) : BaseResult(resultCode, error)
