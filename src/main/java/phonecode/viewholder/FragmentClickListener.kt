/*
 * Handles clicks for an SmsInputFragment, with the type chosen at construction deciding the
 * action. Type 0 either resends the code or navigates to the attempts-exhausted screen once the
 * count reaches the limit. Any other type resets the passcode view.
 */
package phonecode.viewholder

import android.view.View
import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SmsInputFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.i_2
import com.bravirex.sdk_components.feature.phonevalidation.vm.j_2

internal class FragmentClickListener(
    private val fragment: SmsInputFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // No more resends once the attempt limit is reached
                if ((fragment.a0.value as i_2).a.e >= 3) {
                    val navigation = fragment.g()
                    navigation.g(
                        AttemptsExhaustedFragment.Companion.a(
                            AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED
                        )
                    )
                } else {
                    // The resend event is tracked before the view model is asked to resend.
                    Analytics.track(AnalyticsEvent(AnalyticsEventType("phoneResent"), 1))
                    val viewModel = fragment.Z.value as j_2
                    val selectedCountry = fragment.Y.value as Country
                    val phoneDigits = fragment.X.value as String
                    // The fragment's current country and phone digits are handed to the view
                    // model, so a resend reuses exactly what the user entered.
                    viewModel.b(selectedCountry, phoneDigits)
                }
            }
            else -> SmsInputFragment.`_access$resetPassCodeView`(fragment)
        }
    }
}
