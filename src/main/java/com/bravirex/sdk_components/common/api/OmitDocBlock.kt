package com.bravirex.sdk_components.common.api

import app.request.body.OmitRequestBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody

/**
 * Request body block for omitting a document input, carrying the verification name, group and document type.
 */
internal class OmitDocBlock(
    private val verificationName: String,
    private val group: Int,
    private val documentType: String,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.setBody(
            OmitRequestBody(
                verificationName = verificationName,
                group = group,
                documentType = documentType,
            ),
        )
    }
}
