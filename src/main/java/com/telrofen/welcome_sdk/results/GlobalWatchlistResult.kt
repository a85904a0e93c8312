package com.telrofen.welcome_sdk.results

class GlobalWatchlistResult(resultCode: ResultCode) : BaseResult(resultCode)
