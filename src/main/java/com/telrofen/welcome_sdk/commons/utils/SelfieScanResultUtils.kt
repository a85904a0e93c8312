/*
 * Wraps an optional string in a successful SelfieScanResult whose nested FaceLoginResult takes
 * true as its first argument and that string as its last.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult

class SelfieScanResultUtils {
    companion object {
        @JvmStatic
        fun String?.toResult(): SelfieScanResult =
            SelfieScanResult(
                ResultCode.SUCCESS, null, -1.0, null, -1.0, null, -1.0, null,
                null, null, 9, null, null, null, null,
                FaceLoginResult(true, null, null, null, null, this)
            )
    }
}
