package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode

/** Default result of the ID capture config: the user cancelled the scan. */
internal val idCaptureCancelledResult: () -> BaseResult = {
    IdScanCompleted(ResultCode.USER_CANCELLED)
}
