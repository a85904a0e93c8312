package com.bravirex.sdk_components.common.api

import app.request.body.SkipDocRequestBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody

/**
 * Request body block for skipping a document input, identified by verification and input id.
 */
internal class SkipDocBlock(
    private val verificationId: String,
    private val inputId: Int,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.setBody(
            SkipDocRequestBody(
                verificationId = verificationId,
                inputId = inputId,
            ),
        )
    }
}
