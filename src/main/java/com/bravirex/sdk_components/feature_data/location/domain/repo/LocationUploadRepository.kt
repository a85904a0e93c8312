/*
 * Uploads location data for the prefetched verification by handing the API call to
 * NetworkManager.processVerification, which runs the call as a LOCATION verification step.
 */
package com.bravirex.sdk_components.feature_data.location.domain.repo

import app.mapping.ProcessResultMapper
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi
import locationdata.LocationUploadBody
import app.prefetch.PrefetchDataHolder

internal class LocationUploadRepository(
    private val locationUploadRepository: LocationUploadApi,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val netManager: NetworkManager
) {
    /**
     * Read from the prefetch holder on the first upload and then kept for the repository's
     * lifetime, so a token set later is never seen here.
     */
    private val verificationId by lazy { prefetchDataHolder.getPrefetchToken() }

    /**
     * The async flag only sets allowTokenUpdateWorkaround, and the nullable location body is
     * forwarded unchanged to the API.
     */
    suspend fun uploadLocation(locationData: LocationUploadBody?, async: Boolean) =
        netManager.processVerification(
            verificationType = VerificationType.LOCATION,
            resultMapper = ProcessResultMapper(2),
            null,
            allowTokenUpdateWorkaround = async
        ) {
            // Runs inside netManager.request, which receives the ApiResult and maps the processed
            // location input by its status.
            locationUploadRepository.uploadLocationApi(verificationId, locationData)
        }
}
