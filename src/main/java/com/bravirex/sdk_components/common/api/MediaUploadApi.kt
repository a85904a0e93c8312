/*
 * Sends document media to the upload host as multipart POST requests and turns every outcome into
 * an ApiResult instead of letting exceptions escape. Both upload paths build their form and target
 * inside a lambda. The shared private request helper runs that lambda after fixing the method to
 * POST, then maps HTTP errors and network failures to failure values. The host is resolved from
 * the UrlsProvider each time a request is built. The companion's upload forwards to uploadFile on
 * a given instance.
 */
package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.ResponseTextParser
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.DocPage
import app.endpoints.UrlsProvider
import result.RemoteDeviceBlock
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.append
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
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
 * client sends every request, and urlManager supplies the upload host each time a request is
 * built.
 */
internal abstract class MediaUploadApi(private val client: HttpClient, private val urlManager: UrlsProvider) {

    /**
     * Runs one POST and returns ApiSuccess with the body converted to R, or ApiFailure with a
     * block saying why. Nothing is rethrown, because the final catch takes any Throwable. Being
     * inline and reified lets body() know R at each call site.
     */
    private suspend inline fun <reified R : Any> request(
        block: HttpRequestBuilder.() -> Unit,
    ): ApiResult<R> {
        return try {
            val response: HttpResponse = client.request {
                // Set before block runs, so a caller's block could still change the method; both
                // callers here leave it as POST.
                method = HttpMethod.Post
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
            // Example: 409 with a parsed mode of "block-custom" gives CustomBlockError; 409 with
            // any other mode, or with no parsable body, gives NoBlockError; 404 or 503 give
            // HttpServerError with that code; a code outside 400..599 gives HttpStatusError.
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
            // Catches are tried from top to bottom, so each listed network or timeout type gets
            // its own failure and anything else falls through to UnknownError.
            ApiFailure(UnknownHostError)
        } catch (e: HttpRequestTimeoutException) {
            ApiFailure(RequestTimeoutError)
        } catch (e: ConnectTimeoutException) {
            ApiFailure(ConnectTimeoutError)
        } catch (e: SocketTimeoutException) {
            ApiFailure(SocketTimeoutError)
        } catch (t: Throwable) {
            ApiFailure(UnknownError)
        }
    }

    // Protected, so a call from outside with a file path and a page reaches the uploadMedia
    // extension below rather than this member.
    protected open suspend fun uploadMedia(
        verificationId: String,
        mediaType: MediaType,
        label: String,
        docPage: DocPage<*>,
    ): ApiResult<Unit> {
        val formData = formData {
            append("flowVerificationId", verificationId)
            append("mediaType", mediaType.apiName)
            // The metadata part is JSON text built by interpolation: label goes into doc.label and
            // docPage's string form into doc.side, both inserted as they are.
            append("metadata", "{\"doc\":{\"label\":\"$label\",\"side\":\"$docPage\"}}")
            append("file", "filename.jpg", ContentType.Image.JPEG) {}
        }
        return request<Unit> {
            setBody(MultiPartFormDataContent(formData))
            // The path is taken from "file" first, and the host is then set from the upload URL.
            // That URL is resolved again on every call, so the provider's current value is used.
            url("file")
            url { host = urlManager.resolveUrls().uploadUrl }
        }
    }

    /**
     * Uploads the file at [path] as [mediaType] for the verification, with the fields of
     * [docPage]'s document when it is given.
     */
    internal suspend fun uploadFile(
        verificationId: String,
        mediaType: MediaType,
        path: String,
        docPage: DocPage<*>?,
    ): ApiResult<Unit> = request<Unit> {
        // The parts come from UploadFormData built from the verification id, media type, optional
        // page and path. Unlike in the protected overload, a null docPage is accepted here and
        // passed on.
        setBody(MultiPartFormDataContent(formData(UploadFormData(verificationId, mediaType, docPage, path))))
        url("file")
        url { host = urlManager.resolveUrls().uploadUrl }
    }

    companion object {
        /**
         * Forwards unchanged to uploadFile on the given api, with docId as the verification id and
         * stepId as the page.
         */
        suspend fun upload(
            api: MediaUploadApi,
            docId: String,
            mediaType: MediaType,
            path: String,
            stepId: DocPage<*>?,
        ): ApiResult<Unit> = api.uploadFile(docId, mediaType, path, stepId)
    }
}

/**
 * Uploads the file at [file] as [type] for the verification [bio].
 */
internal suspend fun MediaUploadApi.uploadMedia(bio: String, type: MediaType, file: String, docPage: DocPage<*>?): ApiResult<Unit> =
    uploadFile(bio, type, file, docPage)
