package com.telrofen.welcome_sdk.results

class CurpValidationResult(resultCode: ResultCode) : BaseResult(resultCode)
