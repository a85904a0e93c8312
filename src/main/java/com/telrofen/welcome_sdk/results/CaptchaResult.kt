package com.telrofen.welcome_sdk.results

class CaptchaResult(resultCode: ResultCode) : BaseResult(resultCode)
