/*
 * Sends one document consent for a verification as a JSON POST and turns every outcome into an
 * ApiResult instead of letting an exception escape. On success the raw response text is wrapped in
 * ApiSuccess. On failure, a ResponseException is sorted by its status code, with a 409 further
 * split by parsing the error text. Each listed network exception maps to its own fixed error, and
 * any other Throwable becomes UnknownError.
 */
package com.bravirex.sdk_components.feature_data.document.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import ixvenia.Data
import ixvenia.DocConsentRequestBody
import ixvenia.DocConsents
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import result.ConnectTimeoutError
import result.CustomBlockError
import result.HttpServerError
import result.HttpStatusError
import result.NoBlockError
import result.RequestTimeoutError
import result.SocketTimeoutError
import result.UnknownError
import result.UnknownHostError

internal class UploadIxveNiaApi(private val client: HttpClient) {

    suspend fun uploadIxveNia(
        verificationId: String,
        consentData: ConsentData,
        documentId: String
    ): ApiResult<*> {
        return try {
            // The request body holds a single DocConsents entry built from the consent data, with
            // signedAt filled from documentId.
            val response = client.post("verifications/$verificationId/inputs/additional-consents") {
                contentType(ContentType.Application.Json)
                setBody(
                    DocConsentRequestBody(
                        data = Data(
                            arrayListOf(
                                DocConsents(
                                    stepId = consentData.stepId,
                                    signedAt = documentId,
                                    selectedCountry = consentData.country,
                                    documents = consentData.documents
                                )
                            )
                        )
                    )
                )
            }.body<String>()
            ApiSuccess(response)
        } catch (responseException: ResponseException) {
            val responseCode = responseException.response.status.value
            val data = responseException.message
            val errorResponse =
                ResponseTextParser.parseTextResponse(responseException.message)
            // For example, a 409 whose parsed mode is "block-custom" gives CustomBlockError, and
            // any other 409 gives NoBlockError. A 404 or 503 gives HttpServerError, and a 302
            // gives HttpStatusError.
            val apiErrors = if (responseCode == 409) {
                if (errorResponse?.data?.mode == "block-custom") {
                    CustomBlockError(errorResponse)
                } else {
                    NoBlockError()
                }
            } else if (responseCode in 400..599) {
                HttpServerError(responseCode)
            } else {
                HttpStatusError(responseCode)
            }
            ApiFailure(error = apiErrors)
        } catch (e: UnknownHostException) {
            ApiFailure(error = UnknownHostError)
        } catch (e: HttpRequestTimeoutException) {
            ApiFailure(error = RequestTimeoutError)
        } catch (e: ConnectTimeoutException) {
            ApiFailure(error = ConnectTimeoutError)
        } catch (e: SocketTimeoutException) {
            ApiFailure(error = SocketTimeoutError)
        } catch (e: Throwable) {
            ApiFailure(error = UnknownError)
        }
    }
}
