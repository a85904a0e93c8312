package com.bravirex.sdk_components.common.api

import app.request.body.OmitRequestBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody

/**
 * Request body block for omitting a document input, carrying the override value as given.
 */
internal class OmitDocBlock(
    private val verificationId: String,
    private val inputId: Int,
    private val override: String,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.setBody(
            OmitRequestBody(
                verificationId = verificationId,
                inputId = inputId,
                override = override,
            ),
        )
    }
}
