/*
 * Sends a front-side ID scan request through the repository and waits synchronously for the
 * response, as a stateless two-argument function object.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureRepository#storeAndUpload#5
internal object IdCaptureRepositoryStoreAndUpload5 :
    (IncodeWelcomeRepository, UploadIdScanRequest) -> ResponseIdScan {
    /**
     * blockingFirst blocks the calling thread until the first item arrives; a stream error is
     * thrown from here, and an empty stream throws NoSuchElementException.
     */
    override fun invoke(
        incodeWelcomeRepository: IncodeWelcomeRepository,
        uploadIdScanRequest: UploadIdScanRequest,
    ): ResponseIdScan = incodeWelcomeRepository.sendFrontIdScan(uploadIdScanRequest).blockingFirst()
}
