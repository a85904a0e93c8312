package com.telrofen.welcome_sdk.results

class PhoneNumberResult(resultCode: ResultCode, val phone: String? = null) : BaseResult(resultCode)
