/*
 * Declares the Retrofit endpoints for starting onboarding and for uploading, listing and signing
 * documents. Each is a suspend call that returns the raw response body, so callers parse the bytes
 * themselves.
 */
package com.telrofen.welcome_sdk.data.remote.api

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import okhttp3.RequestBody as C_2
import okhttp3.ResponseBody as I_2

interface NetworkService {

    @o_2("omni/start")
    suspend fun startOnboarding(
        @a_2 requestBody: C_2,
    ): I_2

    /**
     * Every document endpoint sends its token argument as a hardware-id header rather than in the
     * request body.
     */
    @o_2("omni/es/generateDocumentUploadUrl")
    suspend fun generateDocumentUploadUrl(
        @i_2("X-Incode-Hardware-Id") token: String
    ): I_2

    @f_2("omni/es/documents/unsigned")
    suspend fun getUnsignedDocuments(
        @i_2("X-Incode-Hardware-Id") token: String
    ): I_2

    @f_2("omni/es/documents/signed")
    suspend fun getSignedDocuments(
        @i_2("X-Incode-Hardware-Id") token: String
    ): I_2

    @o_2("omni/es/process/sign")
    suspend fun signDocument(
        @i_2("X-Incode-Hardware-Id") token: String,
        @a_2 requestBody: C_2
    ): I_2
}
