/*
 * Builds the SDK's shared Ktor client on the Android engine and exposes the backend base URLs
 * resolved from UrlsProvider. The three URL properties share one lazy resolveUrls result. That
 * result is computed on the first read of any of them, or on the first request that falls back to
 * baseUrl. Requests get JSON content negotiation, long timeouts and app identification headers,
 * plus a bearer token when prefetched data exists.
 */
package com.bravirex.sdk_components.common.managers.request_manager

import app.device.CommonDeviceInfo
import app.endpoints.SilentLogger
import app.endpoints.UrlsProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.engine.config
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json
import sdkinfo.ParcelReader
import app.prefetch.PrefetchDataHolder

internal class ApiRequestManager(
    private val prefetchDataHolder: PrefetchDataHolder,
    private val urlManager: UrlsProvider,
    private val appCommonInfo: CommonDeviceInfo
) {

    /**
     * Resolved once; baseUrl, webVerificationBaseUrl and prsBaseUrl all read this single result.
     */
    private val urls by lazy {
        urlManager.resolveUrls()
    }

    val baseUrl by lazy {
        urls.baseUrl
    }

    val webVerificationBaseUrl by lazy {
        urls.webVerificationBaseUrl
    }

    val prsBaseUrl by lazy {
        urls.prsBaseUrl
    }

    val httpClient: HttpClient = HttpClient(Android.config { }) {
        // to throw ClientRequestException
        expectSuccess = true

        install(HttpTimeout) {
            // 140000 ms is 140 seconds, used alike for the whole request, the connection and
            // socket inactivity.
            requestTimeoutMillis = 140000L
            connectTimeoutMillis = 140000L
            socketTimeoutMillis = 140000L
        }
        install(UserAgent) {
            // Falls back to "unknown" when the JVM property is unset.
            agent = System.getProperty("http.agent") ?: "unknown"
        }
        install(ContentNegotiation) {
            val json = Json {
                // Lenient parsing and ignored unknown keys let responses with extra or loosely
                // quoted fields still decode.
                isLenient = true
                ignoreUnknownKeys = true
            }
            register(ContentType.Application.Json, KotlinxSerializationConverter(json))
        }
        install(Logging) {
            logger = SilentLogger()
            level = LogLevel.ALL
        }

        install(DefaultRequest) {
            val ip = appCommonInfo.ipAddress ?: "unknown"
            val headerValue = "platform=android; version=%s; ip=$ip".format(ParcelReader.version)
            header("X-Mati-App", headerValue)
            header("x-metamap-reusage", "verification")
            // Only add the bearer token when the request has no Authorization header yet
            val authorization = headers[HttpHeaders.Authorization]
            if (prefetchDataHolder.prefetchedData != null && authorization == null) {
                // The non-null assertion relies on the check on the line above.
                header(HttpHeaders.Authorization, "Bearer ${prefetchDataHolder.prefetchedData!!.accessToken}")
            }

            url {
                // createOrDefault maps the configured scheme name to a protocol.
                protocol = UrlsProvider.backendUrl?.let { URLProtocol.createOrDefault(it.scheme) } ?: URLProtocol.HTTPS
                // A request with no host, or the Ktor default "localhost", is sent to baseUrl; an
                // explicit host is left as set, and the scheme is HTTPS unless the backend setting names one.
                if (host.isEmpty() || host == "localhost")
                    // The whole baseUrl value becomes the host, so it must hold a host name rather
                    // than a full URL; reading it here can trigger resolveUrls.
                    host = baseUrl
            }
        }
    }
}
