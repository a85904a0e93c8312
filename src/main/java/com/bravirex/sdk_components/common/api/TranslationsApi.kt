/*
 * Fetches translation data with a GET request and returns it as a raw JsonElement inside an
 * ApiResult. The private request helper sets the method, takes the URL from the given string and
 * then runs the caller's block. getTranslationsForMerlinType uses that block to put the base host
 * from the UrlsProvider on the request. HTTP errors and network failures become failure values
 * rather than exceptions.
 */
package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
import app.endpoints.UrlsProvider
import result.RemoteDeviceBlock
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import java.net.UnknownHostException
import app.joinroom.CreateVerificationErrorResponseData
import app.joinroom.CreateVerificationErrorResponse
import kotlinx.serialization.json.JsonElement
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

internal class TranslationsApi(private val client: HttpClient, private val urlManager: UrlsProvider) {

    /**
     * url is parsed into the builder before block runs, so a host set in block replaces the one
     * taken from the string.
     */
    private suspend inline fun <reified R : Any> request(
        url: String,
        block: HttpRequestBuilder.() -> Unit,
    ): ApiResult<R> {
        return try {
            val response: HttpResponse = client.request {
                this.method = HttpMethod.Get
                this.url.takeFrom(url)
                
                block()
            }
            // With R as JsonElement, the body is kept as a generic JSON tree, and its shape is
            // left to the caller.
            ApiSuccess(response.body())
        } catch (e: ResponseException) {
            val errorCode = e.response.status.value
            val errorString = e.message

            // Error body parsed from the exception message; may be null
            val errorResponse = ResponseTextParser.parseTextResponse(
                errorText = e.message
            )
            // Example: 409 with mode "block-custom" gives CustomBlockError, any other 409 gives
            // NoBlockError, 404 gives HttpServerError(404), and 302 gives HttpStatusError(302).
            val remoteBlock: RemoteDeviceBlock = when (errorCode) {
                409 -> {
                    // 409 is a block response; only block-custom carries the parsed details
                    val errorData: CreateVerificationErrorResponseData? = errorResponse?.data
                    val type = errorData?.mode
                    if (type == "block-custom" && errorResponse != null) {
                        CustomBlockError(errorResponse)
                    } else NoBlockError()
                }
                else -> {
                    if (errorCode in 400..599) HttpServerError(errorCode)
                    else HttpStatusError(errorCode)
                }
            }
            ApiFailure(remoteBlock)

        } catch (e: UnknownHostException) {
            ApiFailure(UnknownHostError)
        } catch (e: HttpRequestTimeoutException) {
            ApiFailure(RequestTimeoutError)
        } catch (e: ConnectTimeoutException) {
            ApiFailure(ConnectTimeoutError)
        } catch (e: SocketTimeoutException) {
            ApiFailure(SocketTimeoutError)
        } catch (t: Throwable) {
            // Last in order, so every throwable not caught above becomes UnknownError and the call
            // never throws.
            ApiFailure(UnknownError)
        }
    }

    /**
     * The merlinType string is parsed as the request URL, and its host is then replaced by
     * baseUrl, resolved afresh on each call. For example, type "x" requests x on the base host.
     */
    suspend fun getTranslationsForMerlinType(merlinType: String): ApiResult<JsonElement> =
        request(merlinType) {
            url { host = urlManager.resolveUrls().baseUrl }
        }
}
