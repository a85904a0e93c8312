package app.endpoints

import app.prefetch.PrefetchDataHolder
import com.bravirex.metamap_sdk.metadata.Environment

class UrlsProvider(val prefetchDataHolder: PrefetchDataHolder) {
    fun resolveUrls(): UrlsHolder {
        // A null config or environment falls through to the else branch and throws.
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
}
