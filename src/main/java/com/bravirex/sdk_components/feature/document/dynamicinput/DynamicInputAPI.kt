/*
 * Fetches a language's label map and sends a verification's dynamic-input update over a shared
 * Ktor client, returning ApiSuccess or ApiFailure instead of throwing. Both calls share the same
 * catch logic. An HTTP error status is sorted first on 409, then on the 400–599 range, then on
 * anything else. Network-level exceptions map to fixed error objects, and any other Throwable
 * becomes UnknownError.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput

import result.RemoteDeviceBlock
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
import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
import app.dynamicinput.DynamicInputUploadRequestBody
import app.document.dynamicinput.DynamicInputUpdateRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException

internal class DynamicInputAPI(private val client: HttpClient) {
    suspend fun getLocalizedLabels(language: String): ApiResult<Map<String, String>> {
        return try {
            // The language code goes straight into the file name, so "de" requests de.json on the
            // i18n host.
            val response = client.get("https://i18n.sdk.example/dynamicinputs/$language.json") {
                contentType(ContentType.Application.Json)
            }
            // Decodes the JSON body as a flat map of string keys to string values; a body of any
            // other shape throws and ends in the catch.
            ApiSuccess(response.body<Map<String, String>>())
        } catch (error: Throwable) {
            when (error) {
                is ResponseException -> {
                    val statusCode = error.response.status.value
                    error.message
                    // The parsed error text may be null, so the mode check below uses safe calls
                    // and falls back to NoBlockError.
                    val errorDto = ResponseTextParser.parseTextResponse(error.message)
                    // A 409 conflict may carry a custom block payload
                    val apiError: RemoteDeviceBlock = if (statusCode == 409) {
                        if (errorDto?.data?.mode == "block-custom") {
                            CustomBlockError(errorDto)
                        } else {
                            NoBlockError()
                        }
                    } else if (statusCode in 400..599) {
                        HttpServerError(statusCode)
                    } else {
                        // Reached only for status codes outside 400–599 that still raised a
                        // ResponseException.
                        HttpStatusError(statusCode)
                    }
                    ApiFailure(apiError)
                }

                is UnknownHostException -> ApiFailure(UnknownHostError)
                is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)
                is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)
                is SocketTimeoutException -> ApiFailure(SocketTimeoutError)
                else -> ApiFailure(UnknownError)
            }
        }
    }

    /**
     * Uses the same failure mapping as getLocalizedLabels, so callers handle both results the same
     * way.
     */
    suspend fun updateDynamicInput(
        verificationId: String,
        requestBody: DynamicInputUpdateRequest,
        progress: Int
    ): ApiResult<Unit> {
        return try {
            val response =
                client.patch("verifications/$verificationId/inputs/dynamic-user-inputs") {
                    // The verification id is sent both in the path and inside the body.
                    setBody(DynamicInputUploadRequestBody(verificationId, requestBody, progress))
                    contentType(ContentType.Application.Json)
                }

            // Reads the body as Unit, so any response content is discarded and success carries no
            // data.
            ApiSuccess(response.body<Unit>())
        } catch (error: Throwable) {
            when (error) {
                is ResponseException -> {
                    val statusCode = error.response.status.value
                    error.message
                    val errorDto = ResponseTextParser.parseTextResponse(error.message)
                    // A 409 conflict may carry a custom block payload
                    val apiError: RemoteDeviceBlock = if (statusCode == 409) {
                        if (errorDto?.data?.mode == "block-custom") {
                            CustomBlockError(errorDto)
                        } else {
                            NoBlockError()
                        }
                    } else if (statusCode in 400..599) {
                        HttpServerError(statusCode)
                    } else {
                        HttpStatusError(statusCode)
                    }
                    ApiFailure(apiError)
                }

                is UnknownHostException -> ApiFailure(UnknownHostError)
                is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)
                is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)
                is SocketTimeoutException -> ApiFailure(SocketTimeoutError)
                else -> ApiFailure(UnknownError)
            }
        }
    }
}
