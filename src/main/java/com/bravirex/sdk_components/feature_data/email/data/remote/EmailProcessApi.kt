/*
 * Sends an email address, alone or with a confirmation code, to one verification's email input
 * endpoint through the injected Ktor client, and returns every outcome as an ApiResult instead of
 * throwing. submitEmail and verifyEmail build the same URL and body and differ only in whether the
 * code field is null. Both read the saved language preference to choose the locale sent with the
 * address. Every Throwable, including HTTP error responses, is mapped to an ApiFailure kind chosen
 * by exception type and status code.
 */
package com.bravirex.sdk_components.feature_data.email.data.remote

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
import com.bravirex.sdk_components.common.models.clean.Language

import motion.ViewUtils.sharedPreferenceManager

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

import com.bravirex.sdk_components.feature_data.email.data.remote.model.EmailUploadData
import com.bravirex.sdk_components.feature_data.email.data.remote.model.EmailUploadRequestBody

import preferences.SharedPreferenceManager

/**
 * The request paths are relative, so they resolve against whatever base the client is configured
 * with.
 */
internal class EmailProcessApi(private val client: HttpClient) {

    /**
     * Starts the email step by sending the address with a null code.
     */
    suspend fun submitEmail(
        verificationId: String,
        email: String,
    ): ApiResult<*> = try {
        val url = "verifications/$verificationId/inputs/email-address-with-confirmation-code"
        // The elvis covers getString's nullable return type, so lang is never null.
        val lang = sharedPreferenceManager.preferences.getString("language", SharedPreferenceManager.defaultLanguage())
            ?: SharedPreferenceManager.defaultLanguage()
        // A stored code with no matching Language entry falls back to Language.ENGLISH.locale.
        val locale = Language.values().firstOrNull { it.code == lang }?.locale ?: Language.ENGLISH.locale
        val result = client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(EmailUploadRequestBody(EmailUploadData(email = email, locale = locale, code = null)))
        }
        // Reading the body as Unit discards any payload, so a success carries no data from the
        // server.
        ApiSuccess(result.body<Unit>())
    } catch (cause: Throwable) {
        // 409 is tested before the 400..599 range, so a conflict never becomes HttpServerError; a
        // null parse result or any other mode gives NoBlockError, and a status outside that range,
        // such as 302, ends in HttpStatusError.
        when (cause) {
            is ResponseException -> ApiFailure(
                error = when (val statusCode = cause.response.status.value) {
                    // A conflict is a custom block only when the error body says so
                    409 -> ResponseTextParser.parseTextResponse(cause.message)
                        .let { response ->
                            if (response?.data?.mode == "block-custom") CustomBlockError(response)
                            else NoBlockError()
                        }
                    in 400..599 -> HttpServerError(statusCode)
                    else -> HttpStatusError(statusCode)
                }
            )

            is UnknownHostException -> ApiFailure(UnknownHostError)
            is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)
            is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)
            is SocketTimeoutException -> ApiFailure(SocketTimeoutError)
            else -> ApiFailure(UnknownError)
        }
    }

    /**
     * Sends the address together with the given code to the same URL; results are mapped as in
     * submitEmail.
     */
    suspend fun verifyEmail(
        verificationId: String,
        email: String,
        code: String,
    ): ApiResult<*> = try {
        val url = "verifications/$verificationId/inputs/email-address-with-confirmation-code"
        val lang = sharedPreferenceManager.preferences.getString("language", SharedPreferenceManager.defaultLanguage())
            ?: SharedPreferenceManager.defaultLanguage()
        val locale = Language.values().firstOrNull { it.code == lang }?.locale ?: Language.ENGLISH.locale
        val result = client.post(url) {
            contentType(ContentType.Application.Json)
            // Only this code value differs from the body submitEmail sends.
            setBody(EmailUploadRequestBody(EmailUploadData(email = email, locale = locale, code = code)))
        }
        ApiSuccess(result.body<Unit>())
    } catch (cause: Throwable) {
        // Keep this mapping in step with submitEmail's, since callers see the same error kinds
        // from both.
        when (cause) {
            is ResponseException -> ApiFailure(
                error = when (val statusCode = cause.response.status.value) {
                    // A conflict is a custom block only when the error body says so
                    409 -> ResponseTextParser.parseTextResponse(cause.message)
                        .let { response ->
                            if (response?.data?.mode == "block-custom") CustomBlockError(response)
                            else NoBlockError()
                        }
                    in 400..599 -> HttpServerError(statusCode)
                    else -> HttpStatusError(statusCode)
                }
            )

            is UnknownHostException -> ApiFailure(UnknownHostError)
            is HttpRequestTimeoutException -> ApiFailure(RequestTimeoutError)
            is ConnectTimeoutException -> ApiFailure(ConnectTimeoutError)
            is SocketTimeoutException -> ApiFailure(SocketTimeoutError)
            else -> ApiFailure(UnknownError)
        }
    }
}
