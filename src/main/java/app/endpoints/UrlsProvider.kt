/*
 * Chooses the four service hosts the client talks to. A backend URL set as a system property
 * overrides everything and fills all four roles. Otherwise the environment in the prefetched
 * config picks a fixed set of hosts, and development environments build their hosts from the
 * environment's name.
 */
package app.endpoints

import app.prefetch.PrefetchDataHolder
import com.bravirex.metamap_sdk.metadata.Environment

class UrlsProvider(val prefetchDataHolder: PrefetchDataHolder) {
    fun resolveUrls(): UrlsHolder {
        // With the backend setting, every host is that backend's "host:port".
        backendUrl?.let { val hostPort = it.authority; return UrlsHolder(hostPort, hostPort, hostPort, hostPort) }
        // A null config or a null environment reaches the else branch and throws, as does any
        // environment type not listed.
        return when (val environment = prefetchDataHolder.config?.environment) {
            is Environment.Staging -> UrlsHolder(
                baseUrl = "api.stage.idvendor.example",
                uploadUrl = "media.stage.idvendor.example",
                webVerificationBaseUrl = "product.staging.idvendor.example",
                prsBaseUrl = "product-frontend-builds-staging.idplatform.example/stage-builds")
            is Environment.Production -> UrlsHolder(
                baseUrl = "api.idvendor.example",
                uploadUrl = "media.idvendor.example",
                webVerificationBaseUrl = "product.idvendor.example",
                prsBaseUrl = "product-frontend-builds.idplatform.example/builds")
            is Environment.Devel -> UrlsHolder(
                baseUrl = "api-" + environment.name + ".devel.idplatform.example",
                uploadUrl = "media-" + environment.name + ".devel.idplatform.example",
                webVerificationBaseUrl = "product." + environment.name + ".idvendor-dev.example",
                prsBaseUrl = "product-frontend-builds." + environment.name + ".idvendor-dev.example/builds")
            else -> throw IllegalArgumentException("Unhandled environment")
        }
    }

    companion object {
        /**
         * System property naming one backend for all hosts, e.g. "http://127.0.0.1:8765" (the
         * stand-in in stubs/server); unset, the environment's hosts are used over HTTPS.
         */
        const val BACKEND_URL_PROPERTY = "sdk.backendUrl"

        /**
         * Read and parsed on every access rather than cached; a malformed value makes the URI
         * constructor throw URISyntaxException.
         */
        val backendUrl: java.net.URI? get() = System.getProperty(BACKEND_URL_PROPERTY)?.let { java.net.URI(it) }
    }
}
