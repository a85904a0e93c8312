/*
 * Posts the electronic-signature input for a verification as JSON and always returns an ApiResult
 * instead of throwing. runCatching captures any exception from the request, and fold maps success
 * to ApiSuccess(Unit). Failures with an HTTP response are sorted by status code and by the parsed
 * response text. Known network exceptions map to their own error objects, and anything else
 * becomes UnknownError.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote

import esign.ESignField
import esign.ESignInput
import esign.ESignRequest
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

class ESignApi(private val client: HttpClient) {
    suspend fun accept(
        verificationId: String,
        checkedFullName: String,
        eSignValues: LinkedHashMap<String, String>,
        signature: String,
    ): ApiResult<Unit> = runCatching {
        // The path is built from the verification id and INPUT_TYPE.
        client.post("verifications/$verificationId/inputs/$INPUT_TYPE") {
            contentType(ContentType.Application.Json)
            // LinkedHashMap iterates in insertion order, so the fields are sent in the order the
            // caller added them.
            val eSignField = eSignValues.map { ESignField(it.key, it.value) }
            setBody(
                ESignRequest(
                    ESignInput(
                        checkedEsignFullName = checkedFullName,
                        signature = signature,
                        eSignFields = eSignField,
                    ),
                ),
            )
        }.body<Unit>()
    }.fold(onSuccess = {
        ApiSuccess(Unit)
    }, onFailure = {
        when (it) {
            is ResponseException -> {
                val errorCode = it.response.status.value
                val errorDescription = it.message
                // The exception message is parsed as the response text. If this yields null, the
                // safe calls below yield null too, so a 409 becomes NoBlockError.
                val errorResult = ResponseTextParser.parseTextResponse(it.message)
                when {
                    errorCode == 409 -> {
                        // Only a mode of exactly "block-custom" carries the parsed result into
                        // CustomBlockError.
                        if (errorResult?.data?.mode == "block-custom") {
                            ApiFailure(CustomBlockError(errorResult))
                        } else {
                            ApiFailure(NoBlockError())
                        }
                    }

                    // 409 is tested first, so it never reaches this branch. For example, 404 gives
                    // HttpServerError(404), while 302 falls through to HttpStatusError(302).
                    errorCode in 400..599 -> ApiFailure(HttpServerError(errorCode))
                    else -> ApiFailure(HttpStatusError(errorCode))
                }
            }

            is UnknownHostException -> ApiFailure(UnknownHostError)
            is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)
            is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)
            is SocketTimeoutException -> ApiFailure(SocketTimeoutError)
            else -> ApiFailure(UnknownError)
        }
    })

    private companion object {
        // This is the last path segment of the POST URL.
        const val INPUT_TYPE = "electronic-signature-with-full-name"
    }
}
