/*
 * Posts a connection-data input for a verification and turns the outcome into an ApiResult: a
 * finished call becomes ApiSuccess, and any throwable is sorted into one error type wrapped in
 * ApiFailure.
 */
package com.bravirex.sdk_components.feature_data.iprestrictions.data.remote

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
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException

internal class ConnectionApi(private val client: HttpClient) {

    /**
     * The request sends only a JSON content type and no body, and the response is read as Unit, so
     * a success carries no data.
     */
    suspend fun connect(id: String): ApiResult<Unit> {
        return try {
            val response = client.post("verifications/$id/inputs/connection-data") {
                contentType(ContentType.Application.Json)
            }.call.body<Unit>()

            ApiSuccess(response)
        } catch (ex: Throwable) {
            val error = when (ex) {
                is ResponseException -> {
                    val code = ex.response.status.value
                    // The error text is parsed for every ResponseException, but only the 409
                    // branch uses the result.
                    val parsed = ResponseTextParser.parseTextResponse(errorText = ex.message)
                    if (code == 409) {
                        // A null parse result, missing data or any mode other than "block-custom"
                        // all fall through to NoBlockError.
                        when (parsed?.data?.mode) {
                            "block-custom" -> CustomBlockError(parsed)
                            else -> NoBlockError()
                        }
                    } else when (code in 400..599) {
                        // Every status from 400 to 599 except 409 lands here, so 404 gives
                        // HttpServerError(404), while 302 gives HttpStatusError(302).
                        true -> HttpServerError(code)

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
