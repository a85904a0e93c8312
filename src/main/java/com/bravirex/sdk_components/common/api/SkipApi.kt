/*
 * Marks a verification input as skipped by sending a PUT with a JSON content type to that input's
 * skip path, and reports the outcome as an ApiResult. skipInternal builds and sends the request,
 * then maps HTTP errors and network failures to failure values in the same way as the other API
 * classes in this package. skip, skipDoc and omitDoc differ only in the extra lambda they run on
 * the request builder after the defaults are set.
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
import io.ktor.client.request.setBody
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

/**
 * Holds only the HTTP client; each call builds its whole request, so nothing is kept between
 * calls.
 */
internal class SkipApi(private val client: HttpClient) {

    /**
     * block runs last on the builder, after the method, URL and content type, so anything it sets
     * overrides those defaults. The empty default adds nothing.
     */
    suspend fun skipInternal(
        verificationId: String,
        inputId: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): ApiResult<Unit> {
        // Example: verificationId "v1" and inputId "i2" give the relative path
        // verifications/v1/inputs/i2/skip. No host is set here.
        val url = "verifications/${verificationId}/inputs/${inputId}/skip"
        return try {
            val response: HttpResponse = client.request {
                this.method = HttpMethod.Put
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
            // Example: 409 whose parsed mode is "block-custom" gives CustomBlockError; any other
            // 409 gives NoBlockError; 400 or 500 give HttpServerError with that code; other codes
            // give HttpStatusError.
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
            // Being last, this catch turns every other throwable into UnknownError, so the
            // function never throws to its caller.
            ApiFailure(UnknownError)
        }
    }

    suspend fun skip(verificationId: String, inputId: String): ApiResult<Unit> =
        skipInternal(verificationId, inputId)

    /**
     * SkipDocBlock is built from name and origin and invoked on this builder. Its changes
     * therefore come on top of the PUT, the skip path and the JSON content type.
     */
    suspend fun skipDoc(verificationId: String, inputId: String, name: String, origin: Int): ApiResult<Unit> =
        skipInternal(verificationId, inputId) {
            SkipDocBlock(name = name, origin = origin).invoke(this)
        }

    /**
     * Arguments are renamed on the way: issueId becomes verificationName, step becomes group and
     * defectName becomes documentType. The return type is inferred as ApiResult<Unit> from
     * skipInternal.
     */
    suspend fun omitDoc(verificationId: String, inputId: String, issueId: String, step: Int, defectName: String) =
        skipInternal(verificationId, inputId) {
            OmitDocBlock(verificationName = issueId, group = step, documentType = defectName).invoke(this)
        }
}
