package com.telrofen.welcome_sdk.results

/** Front side of an ID scan, as published on the front scan bus. */
class FrontIdScanResult(val idScanResult: IdScanResult) : BaseResult(ResultCode.SUCCESS)
