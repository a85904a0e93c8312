/*
 * Converts an AddResult into an IdScanResult: notifications is 1 when invalid, 8 when dispatch
 * returns false, otherwise 0.
 */
@file:JvmName("IdScanResultHelperKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

fun createIdScanResultFromIdSummary(addResult: AddResult, isPassport: Boolean): IdScanResult {
    // Validity is checked first, so dispatch runs only for valid results.
    val status = if (!addResult.isValid()) {
        1
    } else if (!(AddResult.dispatch(
            arrayOf<Any?>(addResult),
            -540778057,
            540778057,
            System.identityHashCode(addResult)
        ) as Boolean)
    ) {
        8
    } else {
        0
    }
    return IdScanResult(
        notifications = status,
        type = if (isPassport) IdScan.IdType.PASSPORT else IdScan.IdType.ID,
    )
}
