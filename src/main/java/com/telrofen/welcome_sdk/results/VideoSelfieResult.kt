package com.telrofen.welcome_sdk.results

class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val data: Any? = null
) : BaseResult(resultCode, data as? Throwable)
