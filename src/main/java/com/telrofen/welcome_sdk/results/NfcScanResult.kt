package com.telrofen.welcome_sdk.results

/** Data groups read from the chip of an ID. */
class NfcScanResult(
    resultCode: ResultCode,
    val dg1EncodedData: String? = null,
    val dg1Json: String? = null,
    val dg2EncodedData: String? = null,
    val dg2Json: String? = null,
    val sodEncodedData: String? = null
) : BaseResult(resultCode)
