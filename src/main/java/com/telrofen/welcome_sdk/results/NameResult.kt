package com.telrofen.welcome_sdk.results

class NameResult(resultCode: ResultCode, val name: String? = null) : BaseResult(resultCode)
