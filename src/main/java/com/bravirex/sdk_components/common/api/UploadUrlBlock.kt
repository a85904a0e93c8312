/*
 * URL block that sets only the host, to the upload host from UrlsProvider, and ignores its second
 * builder.
 */
package com.bravirex.sdk_components.common.api

import app.endpoints.UrlsProvider
import io.ktor.http.URLBuilder

internal class UploadUrlBlock(
    private val urlManager: UrlsProvider,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.host = urlManager.resolveUrls().uploadUrl
    }
}
