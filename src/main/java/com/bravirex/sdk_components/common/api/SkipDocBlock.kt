package com.bravirex.sdk_components.common.api

import app.request.body.SkipDocRequestBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody

/**
 * Request body block for skipping a document input, carrying the document name and its group.
 */
internal class SkipDocBlock(
    private val name: String,
    private val origin: Int,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.setBody(
            SkipDocRequestBody(
                documentType = name,
                group = origin,
            ),
        )
    }
}
