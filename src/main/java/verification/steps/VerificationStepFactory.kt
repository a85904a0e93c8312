package verification.steps

import prs.PrsProduct

import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

import kotlin.collections.emptyList

internal class VerificationStepFactory(val requestManager: ApiRequestManager) {

    /**
     * Builds web verification steps for the available products
     * @param availableProducts products to build the steps from
     * @param products inputs selected for the verification
     */
    fun buildWebSteps(
        availableProducts: List<PrsProduct>?,
        products: ArrayList<Input>
    ): ArrayList<WebVerificationStep> {
        val result = arrayListOf<WebVerificationStep>()

        // A null product list yields an empty step list rather than an error.
        if (availableProducts == null) return result

        // Links are gathered across every product and deduplicated.
        val requiredLinks = collectLinks(availableProducts)
        val prsConstraints = products.map { it.id }

        // Products with links are kept when any selected input id is among the product's own links
        val flow = availableProducts.filter { it.prsConfig.buildConfig.settings.inputs.isNotEmpty() }.filter { product ->
            prsConstraints.any { buildUri -> product.prsConfig.buildConfig.settings.inputs.any { it == buildUri } }
        }
        flow.forEach {

            val prsBuild = it.prsConfig
            val product = prsBuild.buildConfig.step

            val prsIconUri = "https://${requestManager.prsBaseUrl}/" + prsBuild.stepBuildUri + product.iconUri
            val translationUrl = "https://${requestManager.prsBaseUrl}/" + prsBuild.stepBuildUri + product.translationsUri
            val buildConfig = "https://${requestManager.prsBaseUrl}/" + prsBuild.stepBuildUri + "index.html" + (product.params ?: "")
            // The same index URL is passed as both the first and the second argument.
            result.add(
                WebVerificationStep(
                    buildConfig,
                    buildConfig,
                    prsIconUri,
                    translationUrl,
                    null
                )
            )
        }
        return result
    }

    /**
     * Collects the distinct links of all given products
     */
    private fun collectLinks(availableProducts: List<PrsProduct>?): List<String> =
        availableProducts?.flatMap { product -> product.prsConfig.buildConfig.settings.inputs.mapNotNull { it } }?.distinct() ?: emptyList()
}
