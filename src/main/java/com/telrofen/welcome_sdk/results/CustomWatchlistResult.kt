package com.telrofen.welcome_sdk.results

class CustomWatchlistResult(resultCode: ResultCode) : BaseResult(resultCode)
