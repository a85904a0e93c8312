/*
 * Sends phone-number input for a verification to a remote service through a Ktor HttpClient and
 * returns every outcome as an ApiResult instead of throwing. Both suspend methods PATCH the same
 * relative path built from the verification id, with a JSON body holding the number, the country's
 * code and sortOrder, and the current locale's language. They differ only in the confirmation code
 * they send. Failures become error values: HTTP error responses by status code, known network
 * exceptions by type, and anything else as UnknownError.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.remote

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
import result.RemoteDeviceBlock
import app.joinroom.CreateVerificationErrorResponse
import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.Language
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import phoneinput.PhoneInputRequest
import phoneinput.PhoneInputRequestBody

/**
 * Holds no state besides the injected client, so each call builds its own request and maps its own
 * errors.
 */
internal class PhoneInputApi(
    private val client: HttpClient,
) {

    /**
     * Sends confirmationCode exactly as given; passing null makes the request body identical to
     * the one sendSms builds.
     */
    suspend fun processVerification(
        verificationId: String,
        phoneNumber: String,
        country: Country,
        confirmationCode: String?
    ): ApiResult<Unit> = try {
        // The path is relative, so the final URL depends on how the injected client is configured;
        // verificationId is inserted into the path unchanged.
        val response = client.patch("verifications/$verificationId/inputs/phone-number-with-confirmation-code") {
            contentType(ContentType.Application.Json)
            setBody(
                PhoneInputRequestBody(
                    PhoneInputRequest(
                        phoneNumber = phoneNumber,
                        countryCode = country.code,
                        country = country.sortOrder,
                        language = Language.getCurrentLocaleLanguage().locale,
                        confirmationCode = confirmationCode
                    )
                )
            )
        }
        // The response body is read as Unit, so a successful call carries no data beyond the fact
        // that it succeeded.
        ApiSuccess(response.body())
    } catch (throwable: Throwable) {
        // Branches are checked top to bottom, and any throwable that matches none of the listed
        // types becomes UnknownError.
        when (throwable) {
            is ResponseException -> {
                // The numeric HTTP status decides which error type is built below.
                val errorCode = throwable.response.status.value
                val errorText = throwable.message
                // The parsed body may be null, which is why the mode check uses safe calls and
                // falls back to NoBlockError.
                val errorBody = ResponseTextParser.parseTextResponse(errorText)

                // 409 is matched before the range, so it never becomes HttpServerError. For
                // example, a 409 whose mode is "block-custom" gives CustomBlockError with the
                // parsed body, a 409 with any other or unparsable body gives NoBlockError, 404
                // gives HttpServerError(404), and 302 gives HttpStatusError(302).
                var error: RemoteDeviceBlock = when (errorCode) {
                    409 -> {
                        if (errorBody?.data?.mode == "block-custom") {
                            CustomBlockError(errorBody)
                        } else {
                            NoBlockError()
                        }
                    }

                    in 400..599 -> HttpServerError(errorCode)
                    else -> HttpStatusError(errorCode)
                }
                ApiFailure(error = error)
            }

            is UnknownHostException -> ApiFailure(error = UnknownHostError)
            is HttpRequestTimeoutException -> ApiFailure(error = RequestTimeoutError)
            is ConnectTimeoutException -> ApiFailure(error = ConnectTimeoutError)
            is SocketTimeoutException -> ApiFailure(error = SocketTimeoutError)
            else -> ApiFailure(error = UnknownError)
        }
    }

    /**
     * Same request and error mapping as processVerification, but confirmationCode is always null.
     */
    suspend fun sendSms(
        verificationId: String,
        phoneNumber: String,
        country: Country,
    ): ApiResult<Unit> = try {
        val response = client.patch("verifications/$verificationId/inputs/phone-number-with-confirmation-code") {
            contentType(ContentType.Application.Json)
            setBody(
                PhoneInputRequestBody(
                    PhoneInputRequest(
                        phoneNumber = phoneNumber,
                        countryCode = country.code,
                        country = country.sortOrder,
                        language = Language.getCurrentLocaleLanguage().locale,
                        confirmationCode = null
                    )
                )
            )
        }
        ApiSuccess(response.body())
    } catch (throwable: Throwable) {
        when (throwable) {
            is ResponseException -> {
                val errorCode = throwable.response.status.value
                val errorText = throwable.message
                val errorBody = ResponseTextParser.parseTextResponse(errorText)

                // Follows the same status rules as processVerification: 409 is split by the
                // "block-custom" mode, other codes from 400 to 599 become HttpServerError, and
                // every remaining code becomes HttpStatusError.
                var error: RemoteDeviceBlock = when (errorCode) {
                    409 -> {
                        if (errorBody?.data?.mode == "block-custom") {
                            CustomBlockError(errorBody)
                        } else {
                            NoBlockError()
                        }
                    }

                    in 400..599 -> HttpServerError(errorCode)
                    else -> HttpStatusError(errorCode)
                }
                ApiFailure(error = error)
            }

            is UnknownHostException -> ApiFailure(error = UnknownHostError)
            is HttpRequestTimeoutException -> ApiFailure(error = RequestTimeoutError)
            is ConnectTimeoutException -> ApiFailure(error = ConnectTimeoutError)
            is SocketTimeoutException -> ApiFailure(error = SocketTimeoutError)
            else -> ApiFailure(error = UnknownError)
        }
    }
}
