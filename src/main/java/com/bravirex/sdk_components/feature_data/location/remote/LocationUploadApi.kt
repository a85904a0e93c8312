/*
 * Posts geolocation data for a verification and turns the outcome into an ApiResult, with the
 * response text as ApiSuccess and any throwable wrapped in ApiFailure. A 409 splits on the parsed
 * block mode, other status codes fall into two classes, each network exception maps to a fixed
 * error object, and anything else becomes UnknownError.
 */
package com.bravirex.sdk_components.feature_data.location.remote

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
import locationdata.LocationUploadBody

internal class LocationUploadApi(private val client: HttpClient) {

    suspend fun uploadLocationApi(id: String, body: LocationUploadBody?): ApiResult<String> {
        return try {
            // The response is read as String, so a success carries the raw response text.
            val response: String = client.post("verifications/$id/inputs/geolocation-data") {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
                .call
                .body()

            ApiSuccess(response)
        } catch (ex: Throwable) {
            val error = when (ex) {
                is ResponseException -> {
                    val code = ex.response.status.value
                    // Parsing works on the exception message and runs for every status code,
                    // though only a 409 uses it.
                    val parsed = ResponseTextParser.parseTextResponse(errorText = ex.message)
                    if (code == 409) {
                        // A 409 whose parsed mode is "block-custom" gives
                        // CustomBlockError(parsed), while a 409 with no parse result or another
                        // mode gives NoBlockError().
                        when (parsed?.data?.mode) {
                            "block-custom" -> CustomBlockError(parsed)
                            else -> NoBlockError()
                        }
                    } else when (code) {
                        in 400..599 -> HttpServerError(code)
                        else -> HttpStatusError(code)
                    }
                }

                is UnknownHostException -> UnknownHostError
                is HttpRequestTimeoutException -> RequestTimeoutError
                is ConnectTimeoutException -> ConnectTimeoutError
                is SocketTimeoutException -> SocketTimeoutError

                else -> UnknownError
            }
            ApiFailure(error = error)
        }
    }
}
