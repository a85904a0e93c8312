package com.telrofen.welcome_sdk.results

class QrFaceLoginResult(resultCode: ResultCode) : BaseResult(resultCode)
