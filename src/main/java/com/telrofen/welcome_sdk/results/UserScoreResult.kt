package com.telrofen.welcome_sdk.results

class UserScoreResult(resultCode: ResultCode) : BaseResult(resultCode)
