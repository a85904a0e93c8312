package com.telrofen.welcome_sdk.results

class IdScanCompleted(resultCode: ResultCode) : BaseResult(resultCode)
