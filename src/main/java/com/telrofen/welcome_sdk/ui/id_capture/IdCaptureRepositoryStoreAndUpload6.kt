/*
 * Wraps a generic ID scan result as a front-side result, returned as the common BaseResult type.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureRepository#storeAndUpload#6
internal object IdCaptureRepositoryStoreAndUpload6 :
    (IdScanResult) -> BaseResult {
    /**
     * Stateless, so one object serves all calls; each call builds a new wrapper.
     */
    override fun invoke(idScanResult: IdScanResult): BaseResult = FrontIdScanResult(idScanResult)
}
