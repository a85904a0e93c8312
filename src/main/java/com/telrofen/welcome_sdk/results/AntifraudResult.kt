package com.telrofen.welcome_sdk.results

class AntifraudResult(resultCode: ResultCode, val isFraudDetected: Boolean) : BaseResult(resultCode)
