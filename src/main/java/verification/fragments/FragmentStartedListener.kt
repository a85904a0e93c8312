/*
 * Each time a VerificationScreen fragment starts, the activity's shared toolbar and powered-by
 * view are set up for it, so this chrome follows whichever screen is shown.
 */
package verification.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import screen.VerificationScreen

internal class FragmentStartedListener(private val activity: VerificationActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        if (fragment is VerificationScreen) {
            with(activity) {
                // The appearance colour is applied only when a verification flow exists; otherwise
                // the toolbar keeps its current background, but the screen still initializes it.
                if(prefetchDataHolder.verificationFlow != null) {
                    toolbar.setToolbarBackgroundColor(prefetchDataHolder.getAppearanceData().toolbarColor)
                }
                fragment.initToolbar(toolbar)
                fragment.initPoweredByView(poweredBy, addTermsAndPrivacy = true)
            }
        }
    }
}
