package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val ocrData: IncodeWelcome.OCRData? = null
) : BaseResult(resultCode)
