package com.telrofen.welcome_sdk.results

class EKYBResult @JvmOverloads constructor(resultCode: ResultCode, val data: Any? = null) : BaseResult(resultCode)
