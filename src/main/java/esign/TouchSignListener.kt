/*
 * Watches touches on the signature pad. When a stroke ends, it enables signing, shows the clear
 * button and hides the rationale image.
 */
package esign

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.bravirex.sdk_components.feature.esign.ESignatureTouchSignFragment

internal class TouchSignListener(
    private val fragment: ESignatureTouchSignFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only lifting the finger counts as a finished stroke; down and move events are not acted
        // on here.
        if (event.action == MotionEvent.ACTION_UP) {
            fragment.binding.btnSign.isEnabled = true
            fragment.binding.clearSignatureBTN.isVisible = true
            fragment.binding.signRationaleIV.isVisible = false
            return true
        }
        // Returning false for other actions leaves those events to the view's own touch handling,
        // such as drawing the stroke.
        return false
    }
}
