package com.telrofen.welcome_sdk.results

class EKYCResult @JvmOverloads constructor(resultCode: ResultCode, error: Throwable? = null) : BaseResult(resultCode, error)
