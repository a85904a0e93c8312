package com.telrofen.welcome_sdk.results

class SignatureFormResult(resultCode: ResultCode, val signaturePath: String? = null) : BaseResult(resultCode)
