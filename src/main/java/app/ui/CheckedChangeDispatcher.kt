/*
 * Enables a screen's confirm button only while a checkbox is checked, so unchecking disables it
 * again. Kind 0 drives IxveNiaFragment's primary button and kind 1 UserConsentActivity's accept
 * button. Any other value drives StartVerificationFragment's primary button. In each case the
 * target is cast to match the kind.
 */
package app.ui

import android.widget.CompoundButton
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity
import com.bravirex.sdk_components.feature.document.fragment.IxveNiaFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment

class CheckedChangeDispatcher(val kind: Int, val target: Any) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {

        when (kind) {
            0 -> {
                    (target as IxveNiaFragment).binding.btnActionPrimary.isEnabled = isChecked

            }
            1 -> (target as UserConsentActivity).binding.acceptButton.isEnabled = isChecked
            else -> {
                (target as StartVerificationFragment).binding.btnActionPrimary.isEnabled = isChecked

            }
        }
    }
}
