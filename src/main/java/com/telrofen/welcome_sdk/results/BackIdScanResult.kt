package com.telrofen.welcome_sdk.results

/** Back side of an ID scan, as published on the back scan bus. */
class BackIdScanResult(val idScanResult: IdScanResult) : BaseResult(ResultCode.SUCCESS)
