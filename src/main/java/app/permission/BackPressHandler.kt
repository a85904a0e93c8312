/*
 * A back-press callback that picks one screen's back behaviour from an integer type and casts the
 * stored target to the fragment class that type expects. Callbacks built from a fragment start
 * enabled. The NavController callback starts disabled with type 13 and, once enabled, pops the top
 * back-stack entry. Most branches open the exit screen, pop the current destination or cancel the
 * verification, and a few check fragment state first. If the target's class does not match its
 * type, the press throws ClassCastException.
 */
package app.permission

import android.widget.Toast
import androidx.navigation.NavController
import androidx.activity.OnBackPressedCallback
import app.resources.StringResources
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.LivenessVideoUploadFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.VideoUploadFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature.document.fragment.PdfPreviewFragment
import com.bravirex.sdk_components.feature.esign.ESignatureTouchSignFragment
import com.bravirex.sdk_components.feature.iprestrictions.fragment.IpCountryRestrictedFragment
import com.bravirex.sdk_components.feature.iprestrictions.fragment.VpnDetectedFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessPreviewFragment
import com.bravirex.sdk_components.feature.selfie.SelfiePreviewFragment
import com.bravirex.sdk_components.feature.selfie.SelfieUploadFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCUploadFragment
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment

/**
 * Once added to an OnBackPressedDispatcher, handleOnBackPressed runs only while the callback is
 * enabled.
 */
internal class BackPressHandler : OnBackPressedCallback {

    // Selects which screen's back behaviour applies to the target
    val type: Int
    /**
     * Holds either a BaseVerificationFragment subclass or a NavController, and its runtime class
     * must match the class the chosen type branch casts to.
     */
    val target: Any

    /**
     * Passes true to super, so the callback intercepts back presses as soon as it is registered.
     */
    constructor(fragment: BaseVerificationFragment, type: Int) : super(true) {
        this.type = type
        target = fragment
    }

    /**
     * Passes false to super, so presses are not intercepted until setEnabled(true) is called, and
     * type 13 selects the back-stack pop branch.
     */
    constructor(navController: NavController) : super(false) {
        type = 13
        target = navController
    }

    override fun handleOnBackPressed() {
        when (type) {
            // On the permission denial screen, back opens the exit screen.
            0 -> {
                (target as PermissionDenialInfoFragment).navigation.navigateTo(ExitFragment.destination())
            }

            1 -> {
                val fragment = target as DocumentHintFragment
                // On a later page the fragment's own callback steps back one page, and only the
                // first page leads to the exit screen.
                if (!fragment.docPage.isFirstPage()) {
                    fragment.backPressedCallback.handleOnBackPressed()
                } else {
                    fragment.navigation.navigateTo(ExitFragment.destination())
                }
            }

            2 -> {
                (target as DynamicInputFragment).navigation.navigateTo(ExitFragment.destination())
            }

            // The preview screens (types 3, 5, 9 and 10) pop only their own destination and go
            // back to the previous one.
            3 -> {
                AppFileManager.scope
                (target as DocumentPreviewFragment).navigation.popCurrentDestination()
            }

            4 -> {
                (target as DocumentUploadFragment).navigation.navigateTo(ExitFragment.destination())
            }

            5 -> {
                (target as PdfPreviewFragment).navigation.popCurrentDestination()
            }

            6 -> {
                (target as ESignatureTouchSignFragment).navigation.navigateTo(ExitFragment.destination())
            }

            7 -> {
                val fragment = target as IpCountryRestrictedFragment
                // A critical restriction cancels the whole verification, and a non-critical one
                // shows the exit screen.
                if (fragment.isCritical) {
                    fragment.navigation.cancelVerification()
                } else {
                    fragment.navigation.navigateTo(ExitFragment.destination())
                }
            }

            8 -> {
                (target as VpnDetectedFragment).navigation.navigateTo(ExitFragment.destination())
            }

            9 -> {
                AppFileManager.scope
                (target as VideoLivenessPreviewFragment).navigation.popCurrentDestination()
            }

            10 -> {
                AppFileManager.scope
                (target as SelfiePreviewFragment).navigation.popCurrentDestination()
            }

            11 -> {
                (target as SelfieUploadFragment).navigation.navigateTo(
                    ExitFragment.destination()
                )
            }

            // The start screen cancels the verification at once, with no exit screen.
            12 -> {
                (target as StartVerificationFragment).navigation.cancelVerification()
            }

            13 -> {
                val navController = target as NavController
                // Takes a snapshot of the back stack at the moment of the press, with the top
                // entry as the last element.
                val backQueue = navController.currentBackStack.value
                // With an empty stack there is nothing to pop, so the press is consumed without
                // any action.
                if (backQueue.isEmpty()) return
                val topEntry = backQueue.lastOrNull()
                val destinationFromStack = topEntry?.destination!!
                // Here inclusive = true removes the top destination itself, and saveState = false
                // keeps none of its saved state.
                navController.popBackStack(destinationFromStack.id, true, false)
            }

            14 -> {
                (target as VideoKYCUploadFragment).navigation.navigateTo(ExitFragment.destination())
            }

            15 -> {
                val fragment = target as WebVerificationFragment
                // During the "liveness-nist" web step, back is blocked with a long toast, since
                // duration 1 is Toast.LENGTH_LONG.
                if (fragment.webVerificationStep.type == "liveness-nist") {
                    Toast.makeText(
                        fragment.requireContext(),
                        StringResources.metamap_message_back_button_disabled,
                        1
                    ).show()
                } else if (fragment.binding.wvWebVerification.canGoBack()) {
                    // Otherwise back first walks the WebView's own history, and the exit screen
                    // appears only when that history is used up.
                    fragment.binding.wvWebVerification.goBack()
                } else {
                    fragment.navigation.navigateTo(ExitFragment.destination())
                }
            }

            16 -> {
                val fragment = target as BaseVerificationFragment
                // Once a new step has started, back shows the exit screen; before that it only
                // pops the current destination.
                if (fragment.newStepStarted) {
                    fragment.navigation.navigateTo(ExitFragment.destination())
                } else {
                    fragment.navigation.popCurrentDestination()
                }
            }

            17 -> {
                val fragment = target as VerificationSuccessFragment
                // A null activity or one already finishing skips the call, so a press during
                // teardown does nothing.
                if (fragment.activity?.isFinishing == false) {
                    fragment.navigation.finishVerificationPassed()
                }
            }

            // Error screens cancel the verification directly.
            18 -> {
                (target as BaseErrorFragment).navigation.cancelVerification()
            }

            // Type 19 and the else branch both open the exit screen, and any unmatched type,
            // negatives included, needs a VideoUploadFragment target.
            19 -> {
                (target as LivenessVideoUploadFragment).navigation.navigateTo(ExitFragment.destination())
            }

            else -> {
                (target as VideoUploadFragment).navigation.navigateTo(ExitFragment.destination())
            }
        }
    }
}
