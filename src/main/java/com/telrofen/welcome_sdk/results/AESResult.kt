package com.telrofen.welcome_sdk.results

class AESResult(resultCode: ResultCode, val isSigned: Boolean) : BaseResult(resultCode)
