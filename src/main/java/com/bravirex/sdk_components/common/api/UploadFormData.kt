/*
 * Fills a multipart form for uploading one media file. The identifiers go first, then document
 * fields when a document page is present, and last the file bytes under the media category's part
 * name. The file part carries a filename, and it also carries a content type when the extension
 * maps to a known one.
 */
package com.bravirex.sdk_components.common.api

import android.webkit.MimeTypeMap
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.DocPage
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.io.File

internal class UploadFormData(
    private val verificationId: String,
    private val mediaType: MediaType,
    private val docPage: DocPage<*>?,
    private val path: String,
) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        formBuilder.append("verificationId", verificationId)
        formBuilder.append("inputId", mediaType.apiName)
        // With no page or no document, only the two identifiers and the file are sent.
        docPage?.document?.apply {
            formBuilder.append("documentType", id)
            country?.apply {
                formBuilder.append("country", code)
            }
            region?.apply {
                formBuilder.append("region", this)
            }
            additionalInfo?.apply {
                formBuilder.append("overriddenFields", this)
            }
            getMetadata()?.forEach {
                formBuilder.append(it.key, it.value)
            }
            // Every page for which isFirstPage is false is sent as the back.
            formBuilder.append("pageId", if (docPage.isFirstPage()) "front" else "back")
        }
        val file = File(path)
        // Reads the whole file into memory, so a missing or unreadable path throws here.
        val byteArray = file.readBytes()
        val headers = run {
            val headersBuilder = HeadersBuilder()
            val mime = run {
                // The extension comes from the path string, so an unrecognised one means no
                // content type header is sent.
                MimeTypeMap.getFileExtensionFromUrl(path)?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }
            }
            mime?.apply {
                headersBuilder.append(HttpHeaders.ContentType, this)
            }
            headersBuilder.append(HttpHeaders.ContentDisposition, "filename=${file.name}")
            headersBuilder.build()
        }
        formBuilder.append(mediaType.mediaCategory, byteArray, headers)
    }
}
