/*
 * Wraps a generic ID scan result as a back-side result, returned as the common BaseResult type.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureRepository#storeAndUpload#3
internal object IdCaptureRepositoryStoreAndUpload3 :
    (IdScanResult) -> BaseResult {
    /**
     * Stateless, so one object serves all calls; each call builds a new wrapper.
     */
    override fun invoke(idScanResult: IdScanResult): BaseResult = BackIdScanResult(idScanResult)
}
