/*
 * Uploads one custom document file as multipart form data and maps the outcome to an ApiResult.
 * uploadCustomDoc builds the form fields from the verification id and the optional page, then adds
 * the file bytes with a content type taken from the file extension. It posts to the "file" path on
 * the upload host from urlManager. A successful post becomes ApiSuccess(Unit), and every thrown
 * Throwable is turned into an ApiFailure with a specific error type.
 */
package com.bravirex.sdk_components.feature_data.document.data.remote

import android.webkit.MimeTypeMap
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
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import app.endpoints.UrlsProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File
import java.net.UnknownHostException

internal class CustomDocUploadApi(
    private val client: HttpClient,
    private val urlManager: UrlsProvider
) {
    internal suspend fun uploadCustomDoc(
        verificationId: String,
        filePath: String,
        page: DocPage<*>?
    ): ApiResult<Unit> {
        val formData = formData {
            append("verificationId", verificationId)
            append("inputId", "custom-document-photo")

            // With a null page, only verificationId, inputId and the file are sent. Otherwise the
            // page's document is read as a CustomDoc.
            if (page != null) {
                (page.document as CustomDoc).run {
                    append("documentType", this.id)
                    // country and region are added only when they are non-null, and country sends
                    // its code.
                    this.country?.run {
                        append(
                            "country", this.code
                        )
                    }
                    this.region?.run {
                        append(
                            "region", this
                        )
                    }
                    append(
                        "pageId",
                        when {
                            // singleFile is checked first, so a first page of a single-file
                            // document still sends "multi".
                            singleFile -> "multi"
                            page.isFirstPage() -> "front"
                            else -> "back"
                        }
                    )
                }
            }
            val fileToUpload = File(filePath)
            // The whole file is loaded into memory. This read happens before the try below, so an
            // exception here reaches the caller instead of becoming an ApiFailure.
            val bytes = fileToUpload.readBytes()
            append("custom-document", bytes, Headers.build {
                // For example, "/x/photo.jpg" gives "jpg", which maps to "image/jpeg". An unknown
                // extension leaves out the Content-Type header.
                val extension =
                    MimeTypeMap.getFileExtensionFromUrl(filePath)
                val mimeType =
                    if (extension != null) MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension) else null
                if (mimeType != null) {
                    append(
                        HttpHeaders.ContentType,
                        mimeType
                    )
                }
                // Only the file's base name is sent, for example "filename=photo.jpg".
                append(
                    HttpHeaders.ContentDisposition,
                    "filename=${fileToUpload.name}"
                )
            })
        }
        return try {
            client.post {
                url("file")
                // The host is resolved from urlManager on every call, and the path comes from
                // url("file").
                url { host = urlManager.resolveUrls().uploadUrl }
                setBody(MultiPartFormDataContent(formData))
            }.body<Unit>()
            ApiSuccess(Unit)
        } catch (throwable: Throwable) {
            when (throwable) {
                is ResponseException -> {
                    val status = throwable.response.status.value
                    // The exception message is parsed, and the result may be null if the text
                    // cannot be parsed.
                    val error =
                        ResponseTextParser.parseTextResponse(throwable.message)
                    ApiFailure(
                        when (status) {
                            // 409 is matched before the 400..599 range. A mode of "block-custom"
                            // yields CustomBlockError with the parsed error. Any other mode, or a
                            // null parse, yields NoBlockError.
                            409 -> {
                                val mode = error?.data?.mode
                                if (mode == "block-custom") {
                                    CustomBlockError(error)
                                } else {
                                    NoBlockError()
                                }
                            }

                            in 400..599 -> HttpServerError(status)
                            else -> HttpStatusError(status)
                        }
                    )
                }

                is UnknownHostException -> {
                    ApiFailure(UnknownHostError)
                }

                is HttpRequestTimeoutException -> {
                    ApiFailure(RequestTimeoutError)
                }

                is ConnectTimeoutException -> {
                    ApiFailure(ConnectTimeoutError)
                }

                is SocketTimeoutException -> {
                    ApiFailure(SocketTimeoutError)
                }

                else -> {
                    // Any other Throwable becomes UnknownError, including a CancellationException
                    // thrown while the post is suspended.
                    ApiFailure(UnknownError)
                }
            }
        }
    }
}
