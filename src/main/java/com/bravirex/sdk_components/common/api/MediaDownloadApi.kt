/*
 * Downloads a stored media file as raw bytes and wraps the outcome in an ApiResult: the body on
 * success, or an error type chosen by the catch block for each kind of failure. The location
 * string goes into the query of a GET request. The host for that request comes from UrlsProvider
 * on each call.
 */
package com.bravirex.sdk_components.common.api

import app.endpoints.UrlsProvider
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
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.net.UnknownHostException

internal class MediaDownloadApi(
    private val client: HttpClient,
    private val urlManager: UrlsProvider,
) {

    /**
     * Never throws. Any Throwable from building, sending or reading the request is caught and
     * returned as an ApiFailure.
     */
    suspend fun downloadMedia(location: String): ApiResult<ByteArray> {
        try {
            return ApiSuccess(
                value = client.request {
                    method = HttpMethod.Get
                    // The location is inserted into the query as given. The path is set first so
                    // that the next block replaces only the host.
                    url("file/?location=$location")
                    url {
                        host = urlManager.resolveUrls().uploadUrl
                    }
                }.body<ByteArray>(),
            )
        } catch (e: Throwable) {
            when (e) {
                is ResponseException -> {
                    val statusCode = e.response.status.value
                    // This is parsed from the exception message. If it is null, a 409 yields
                    // NoBlockError.
                    val textResponse = ResponseTextParser.parseTextResponse(e.message)
                    // Branch order matters because 409 also falls inside 400..599, so it is
                    // checked first. For example, a 409 with mode block-custom gives
                    // CustomBlockError, while any other 409 gives NoBlockError. A 404 gives
                    // HttpServerError(404), and a 302 gives HttpStatusError(302).
                    val error = when (statusCode) {
                        // A conflict response tells whether the user is blocked with a custom reason
                        409 -> when {
                            textResponse != null && textResponse.data?.mode == "block-custom" -> {
                                CustomBlockError(textResponse = textResponse)
                            }
                            else -> NoBlockError()
                        }
                        in 400..599 -> HttpServerError(statusCode)
                        else -> HttpStatusError(statusCode)
                    }
                    return ApiFailure(error)
                }
                is UnknownHostException -> return ApiFailure(UnknownHostError)
                is HttpRequestTimeoutException -> return ApiFailure(RequestTimeoutError)
                is ConnectTimeoutException -> return ApiFailure(ConnectTimeoutError)
                is SocketTimeoutException -> return ApiFailure(SocketTimeoutError)
                else -> return ApiFailure(UnknownError)
            }
        }
    }
}
