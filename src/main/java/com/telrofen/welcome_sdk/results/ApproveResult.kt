package com.telrofen.welcome_sdk.results

class ApproveResult(
    resultCode: ResultCode,
    val success: Boolean,
    val docId: String?,
    val docScoreDetails: String?
) : BaseResult(resultCode)
