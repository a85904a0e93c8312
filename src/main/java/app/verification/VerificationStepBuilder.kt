package app.verification

import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.models.clean.web_config.Permission
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig
import model.verification.VerificationInput

internal class VerificationStepBuilder(val apiRequestManager: ApiRequestManager) {
    fun buildVerificationSteps(
        nativeList: ArrayList<VerificationInput>,
        inputList: ArrayList<Input>,
        webList: ArrayList<WebContainerConfig>
    ): ArrayList<VerificationInput> {
        val out = ArrayList(nativeList)
        val uniqueSteps = webList.distinctBy { it.retrievingURI }
        uniqueSteps.forEach { container ->
            inputList.find { input -> input.id == container.inputID } ?: return@forEach
            val baseUrl = apiRequestManager.baseUrl.toString()
            val releaseStorage = "https://$baseUrl${container.retrievingURI}"
            val iconStorage = "https://$baseUrl${container.iconURI}"
            val translationStorage =
                "https://$baseUrl${container.translationURI}"
            // Only liveness-nist gets a camera permission; every other step carries none.
            val retrievingPermission = when (container.inputID) {
                "liveness-nist" -> Permission("liveness-nist", "android.permission.CAMERA")
                else -> null
            }
            val webVerificationStep = WebVerificationStep(
                container.inputID,
                releaseStorage,
                iconStorage,
                translationStorage,
                null,
                retrievingPermission
            )
            if (container.order == WebContainerConfig.Order.AFTER) {
                out.add(webVerificationStep)
            } else {
                // The slot is chosen by looking at nativeList: index 1 is used whenever any native
                // step is a LocationIntelligenceStep, wherever it sits. Every non-AFTER step goes
                // into the same slot, so later ones land before earlier ones. Example: native A,B
                // with web X then Y gives Y,X,A,B.
                val index =
                    if (nativeList.any { it is LocationIntelligenceStep }) 1 else 0
                out.add(index, webVerificationStep)
            }
        }
        return out
    }
}
