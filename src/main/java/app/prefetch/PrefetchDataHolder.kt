/*
 * Holds prefetched verification state in one shared, mutable object whose fields are filled by
 * other code and restored by PrefetchStateSaver. Every field is @Volatile, so a write on one
 * thread is seen by readers on other threads.
 */
package app.prefetch

import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow

class PrefetchDataHolder {
    @Volatile var verificationFlow: VerificationFlow? = null
    @Volatile var inputs: List<Input>? = null
    @Volatile var webContainerConfig: List<*>? = null
    @Volatile internal var sdkConfig: SdkConfig? = null
    @Volatile var consentDetails: ConsentDetails? = null
    @Volatile var prefetchedData: PrefetchedData? = null
    @Volatile var config: Config? = null
    @Volatile var token: String? = null
    @Volatile internal var reusageData: ReusageData? = null
    @Volatile var countries: List<Country>? = null

    /**
     * Throws NullPointerException if verificationFlow has not been set yet, so call it only after
     * the flow is loaded or restored.
     */
    fun getAppearanceData(): AppearanceData = verificationFlow!!.appearanceData

    // Prefers the config from the prefetched data, falling back to the locally held one.
    fun getCurrentConfig(): Config? = prefetchedData?.config ?: config
    /**
     * Returns the verification id of the prefetched data and throws NullPointerException when
     * prefetchedData is null; it does not fall back to token.
     */
    fun getPrefetchToken(): String = prefetchedData!!.verificationId
}
