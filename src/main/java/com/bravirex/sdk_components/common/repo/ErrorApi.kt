/*
 * Fetches a locale's input-error translations over HTTP as a flat string map and wraps the outcome
 * in an ApiResult. A decoded map becomes ApiSuccess. Thrown errors are caught and turned into an
 * ApiFailure carrying a typed error, so callers get failures as values instead of exceptions.
 */
package com.bravirex.sdk_components.common.repo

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
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException

internal class ErrorApi(private val client: HttpClient){

    /**
     * The locale is inserted into the request path as it is, so it alone picks which JSON file is
     * requested.
     */
    suspend fun getLocalizedErrors(locale: String): ApiResult<Map<String, String>> {

        return runCatching {
            val response = client.get("https://i18n.qa.sdk-vendor.example/inputerrors/$locale.json") {
                contentType(ContentType.Application.Json)
            }.body<Map<String, String>>()
            ApiSuccess(response)
        }.getOrElse { throwable ->
            when (throwable) {
                is ResponseException -> {
                    val code = throwable.response.status.value
                    val body = throwable.message
                    // The parser reads the exception message, not a separate read of the response
                    // body.
                    val errorFromBody = ResponseTextParser.parseTextResponse(throwable.message)
                    // 409 is checked before the 400..599 range, so a conflict is classed only by
                    // its body. Mode "block-custom" gives CustomBlockError with the parsed body,
                    // and anything else, including a null parse result, gives NoBlockError. Other
                    // codes in range, such as 404, become HttpServerError(404), and codes outside
                    // it become HttpStatusError.
                    when (code) {
                        409 ->   if (errorFromBody?.data?.mode == "block-custom") CustomBlockError(errorFromBody) else  NoBlockError()
                        in 400..599 -> HttpServerError(code)
                        else -> HttpStatusError(code)
                    }
                }
                is UnknownHostException -> UnknownHostError
                is HttpRequestTimeoutException -> RequestTimeoutError
                is ConnectTimeoutException -> ConnectTimeoutError
                is SocketTimeoutException -> SocketTimeoutError
                else -> UnknownError
            }.let { ApiFailure(it) }
        }

    }
}
