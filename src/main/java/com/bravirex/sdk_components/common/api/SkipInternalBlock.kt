/*
 * Request body block that leaves the request unchanged.
 */
package com.bravirex.sdk_components.common.api

import io.ktor.client.request.HttpRequestBuilder

internal object SkipInternalBlock : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) { }
}
