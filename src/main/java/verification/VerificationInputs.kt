package verification

import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

/**
 * What a join-room answer loads: the flow with its steps, the state of each input, the web steps'
 * configs and the SDK and consent settings.
 */
internal data class VerificationInputs(
    val verificationFlow: VerificationFlow,
    val inputs: List<Input>,
    val webContainerConfig: List<WebContainerConfig>,
    val sdkConfig: SdkConfig?,
    val consentDetails: ConsentDetails?,
)
