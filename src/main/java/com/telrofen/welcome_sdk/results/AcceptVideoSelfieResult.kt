package com.telrofen.welcome_sdk.results

class AcceptVideoSelfieResult(resultCode: ResultCode) : BaseResult(resultCode)
