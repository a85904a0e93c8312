package selfie

import com.bravirex.sdk_components.feature.selfie.SelfieHintFragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.SelfieScanResult

/**
 * Listener of the capture SDK's selfie section started from the selfie hint: a captured selfie
 * goes on to the upload step, a selfie without an image counts as one more try.
 */
internal class SelfieOnboardingCallback(private val fragment: SelfieHintFragment) :
    IncodeWelcome.OnboardingListener() {

    override fun onSelfieScanCompleted(result: SelfieScanResult) {
        val path = result.selfieImgPath
        if (path != null) {
            fragment.navigateFromIncodeSdk(path)
        } else {
            fragment.incrementRetryCount()
        }
    }
}
