package com.telrofen.welcome_sdk.results

class IdInfoResult(
    val fullName: String?,
    val dateOfBirth: String?,
    val sex: String?,
    val address: String?,
    val documentNumber: String?,
    val expDate: String?
) : BaseResult(ResultCode.SUCCESS)
