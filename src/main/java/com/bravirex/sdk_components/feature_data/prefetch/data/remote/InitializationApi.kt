/*
 * Two suspend calls on a shared Ktor client, with relative paths. The first sends a form POST to
 * get an authorization token. The second sends a JSON verification request with a Bearer token
 * supplied by the caller. Each call wraps the request and the body decoding in one try block. It
 * returns ApiSuccess or maps any thrown Throwable to an ApiFailure, so neither call lets an
 * exception escape.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote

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

import android.util.Base64

import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
import com.bravirex.sdk_components.common.models.clean.MetadataProxy

import kotlinx.serialization.json.Json

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType

import java.net.UnknownHostException

import request.VerificationRequest
import verification.response.CreateVerificationResponse
import verification.response.NewAuthorizationTokenResponse

/**
 * Holds no mutable state: the client is shared by both calls, and the Json instance is used only
 * to turn additional metadata into a JSON tree.
 */
internal class InitializationApi(
    private val httpClient: HttpClient,
    private val jsonBuilder: Json,
) {

    /**
     * The token is requested for the given client id and, when present, a flow id.
     */
    suspend fun createAuthToken(
        clientId: String,
        flowId: String?,
    ): ApiResult<NewAuthorizationTokenResponse> = try {
        // Basic credentials: the application key as user with an empty password
        val auth = Base64.encodeToString(
            String.format("%s:", clientId).toByteArray(),
            Base64.NO_WRAP
        )

        val authToken = httpClient.post("oauth/token") {
            header("Authorization", "Basic $auth")

            setBody(
                FormDataContent(
                    Parameters.build {
                        // The client id is sent twice: in the Basic header built above and here as
                        // a form field.
                        append("grant_type", "application_key")
                        append("application_key", clientId)
                        append("scope", "openid verification_flow")
                        // A null flowId leaves the flow_id field out of the form rather than
                        // sending an empty value.
                        flowId?.let { append("flow_id", it) }
                    }
                )
            )
        }.body<NewAuthorizationTokenResponse>()

        // This is reached only after the body has been decoded, so a malformed response body ends
        // in the catch block, not here.
        ApiSuccess(authToken)
    } catch (e: Throwable) {
        when (e) {
            is ResponseException -> {
                // Status 409 is the only code whose error text is parsed for a block mode.
                val status = e.response.status.value
                val message = ResponseTextParser.parseTextResponse(e.message)
                val mode = message?.data?.mode
                // A 409 whose parsed mode is "block-custom" yields CustomBlockError carrying the
                // parsed message. A 409 with any other mode, or with text that fails to parse to a
                // mode, yields NoBlockError.
                if (status == 409) {
                    when (mode) {
                        "block-custom" -> ApiFailure(CustomBlockError(message))
                        else -> ApiFailure(NoBlockError())
                    }
                } else {
                    // The range takes in client errors too: 404 becomes HttpServerError(404),
                    // while 302 falls outside the range and becomes HttpStatusError(302).
                    if (status in 400..599) ApiFailure(HttpServerError(status)) else ApiFailure(
                        HttpStatusError(status)
                    )
                }
            }

            is UnknownHostException -> ApiFailure(UnknownHostError)

            is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)

            is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)

            is SocketTimeoutException -> ApiFailure(SocketTimeoutError)

            else -> ApiFailure(UnknownError)
        }
    }

    /**
     * Every parameter except the token is nullable and passed into the request object unchanged.
     */
    suspend fun createVerification(
        authToken: String,
        flowId: String?,
        flowStepId: String?,
        metadataProxy: MetadataProxy?,
        deviceId: String?,
        verificationId: String?,
    ): ApiResult<CreateVerificationResponse> = try {
        val verification = httpClient.post("verifications") {
            // The caller's token goes into a Bearer header as given, with no encoding done here.
            header("Authorization", "Bearer $authToken")
            // The JSON content type tells the client to encode the VerificationRequest object
            // below as JSON.
            contentType(ContentType.Application.Json)

            // The additional data is turned into a string and re-parsed into a JsonElement, so it
            // is nested as structured JSON, not a quoted string. It is null when either the proxy
            // or its field is null.
            setBody(
                VerificationRequest(
                    flowId,
                    flowStepId,
                    metadataProxy?.additionalDataJson?.let { data ->
                        jsonBuilder.parseToJsonElement(data.toString())
                    },
                    deviceId,
                    verificationId,
                )
            )
        }.body<CreateVerificationResponse>()

        ApiSuccess(verification)
    } catch (e: Throwable) {
        // The failure mapping is the same as in createAuthToken, branch for branch.
        when (e) {
            is ResponseException -> {
                val status = e.response.status.value
                val message = ResponseTextParser.parseTextResponse(e.message)
                val mode = message?.data?.mode
                if (status == 409) {
                    when (mode) {
                        "block-custom" -> ApiFailure(CustomBlockError(message))
                        else -> ApiFailure(NoBlockError())
                    }
                } else {
                    if (status in 400..599) ApiFailure(HttpServerError(status)) else ApiFailure(
                        HttpStatusError(status)
                    )
                }
            }

            is UnknownHostException -> ApiFailure(UnknownHostError)

            is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)

            is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)

            is SocketTimeoutException -> ApiFailure(SocketTimeoutError)

            else -> ApiFailure(UnknownError)
        }
    }
}
