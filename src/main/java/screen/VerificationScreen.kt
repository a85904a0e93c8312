package screen

import android.view.View
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

/**
 * A screen of the flow that sets up the activity's toolbar and powered-by view when it starts.
 */
internal interface VerificationScreen {
    fun initToolbar(metamapToolbar: MetamapToolbar)

    fun initPoweredByView(poweredBy: View, addTermsAndPrivacy: Boolean)
}
