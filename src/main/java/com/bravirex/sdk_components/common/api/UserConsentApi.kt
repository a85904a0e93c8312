/*
 * Posts a user consent for a verification as a JSON request and returns the outcome as an
 * ApiResult. The private request helper fixes the method to POST and sets the URL and the JSON
 * content type. It then runs the caller's block, the only place where a caller can add to the
 * request. HTTP errors and network failures become failure values instead of exceptions.
 */
package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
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
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import java.net.UnknownHostException
import app.joinroom.CreateVerificationErrorResponseData
import app.joinroom.CreateVerificationErrorResponse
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

internal class UserConsentApi(private val client: HttpClient) {

    /**
     * Sets the method, URL and content type before block, so block can override any of them; the
     * result is the body converted to R, or a failure value.
     */
    private suspend inline fun <reified R : Any> request(
        url: String,
        block: HttpRequestBuilder.() -> Unit,
    ): ApiResult<R> {
        return try {
            val response: HttpResponse = client.request {
                this.method = HttpMethod.Post
                this.url.takeFrom(url)
                contentType(ContentType.Application.Json)
                block()
            }
            ApiSuccess(response.body())
        } catch (e: ResponseException) {
            val errorCode = e.response.status.value
            val errorString = e.message

            // Error body parsed from the exception message; may be null
            val errorResponse = ResponseTextParser.parseTextResponse(
                errorText = e.message
            )
            // Example: 409 with mode "block-custom" gives CustomBlockError, any other 409 gives
            // NoBlockError, 422 gives HttpServerError(422), and a code below 400 gives
            // HttpStatusError.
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
            // Every throwable not caught above ends here as UnknownError, so callers only ever see
            // an ApiResult.
            ApiFailure(UnknownError)
        }
    }

    /**
     * Example: verificationId "v1" posts to verifications/v1/inputs/user-consent. The block is run
     * unchanged inside the helper's, and the Unit result reports only success or failure.
     */
    suspend fun userConsent(
        verificationId: String,
        block: HttpRequestBuilder.() -> Unit,
    ): ApiResult<Unit> = request("verifications/${verificationId}/inputs/user-consent") {
        block()
    }
}
