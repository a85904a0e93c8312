/*
 * Handles keyboard editor actions for verification fragments, with the type chosen at construction
 * picking the behavior. Type 0 and type 1 expect a PhoneInputFragment, and any other type expects
 * an EmailSubmissionFragment; a mismatch fails the cast. Types 1 and above turn the done action
 * into a click on the fragment's primary button.
 */
package phonecode.viewholder

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import motion.ViewUtils
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.email.email_submission.EmailSubmissionFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneInputFragment

internal class FragmentEditorActionListener(
    private val fragment: BaseVerificationFragment,
    private val type: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var isDone = true
        return when (type) {
            0 -> {
                val phoneFragment = fragment as PhoneInputFragment
                // Moving focus to the root view takes it off the text field before the keyboard is
                // hidden.
                if (listOf(KeyEvent.KEYCODE_ENTER, EditorInfo.IME_ACTION_DONE).contains(actionId)) {
                    val focusTarget: View = phoneFragment.binding.root
                    focusTarget.requestFocus()
                    val context: Context = phoneFragment.requireContext()
                    val imm: InputMethodManager? = ContextCompat.getSystemService(
                        context,
                        InputMethodManager::class.java
                    )
                    imm?.hideSoftInputFromWindow(focusTarget.windowToken, 0)
                }
                // Returning false leaves the event unconsumed, so the system's default handling
                // still runs after the keyboard is hidden.
                false
            }
            1 -> {
                val phoneFragment = fragment as PhoneInputFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The view must be non-null whenever the done action arrives here.
                    ViewUtils.hideKeyboard(v!!)
                    phoneFragment.binding.btnActionPrimary.performClick()
                } else {
                    isDone = false
                }
                // True consumes the done action; any other action returns false and is left to
                // default handling.
                isDone
            }
            else -> {
                val emailFragment = fragment as EmailSubmissionFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(v!!)
                    emailFragment.binding.tvActionPrimary.performClick()
                } else {
                    isDone = false
                }
                isDone
            }
        }
    }
}
