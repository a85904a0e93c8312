package com.telrofen.welcome_sdk.results

class QRScanResult(resultCode: ResultCode) : BaseResult(resultCode)
