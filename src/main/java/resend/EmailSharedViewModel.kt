/*
 * Keeps resend state in a SavedStateHandle so that it outlives process recreation: a cooldown
 * supplied by the caller, a code attempt count, a resend count capped at five, and the moment the
 * cooldown after the latest resend ends.
 */
package resend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class EmailSharedViewModel(
    val savedState: SavedStateHandle
) : ViewModel() {

    /**
     * The cooldown must already be in saved state, or construction throws.
     */
    val cooldownMillis: Long =  savedState.get<Long>(KEY_COOL_DOWN)!!

    companion object {
        private const val KEY_COOL_DOWN = "ARG_COOL_DOWN"
        private const val KEY_CODE_ATTEMPT_COUNT = "ARG_CODE_ATTEMPT_COUNT"
        private const val KEY_RESEND_COUNT = "ARG_RESEND_COUNT"
        private const val KEY_LAST_RESEND =  "ARG_LAST_RESEND"
        private const val MAX_RETRY_COUNT = 5
        private const val INITIAL_RETRY_COUNT = 0
    }

    fun getCodeAttemptCount(): Int{
        return savedState[KEY_CODE_ATTEMPT_COUNT] ?: INITIAL_RETRY_COUNT
    }

    fun requestResend() {
        setCodeAttemptCount(INITIAL_RETRY_COUNT)
        // The count stops at five: for example, a stored 5 gives 6, which is out of range and is
        // not saved.
        val newCount = (savedState[KEY_RESEND_COUNT] ?: INITIAL_RETRY_COUNT) + 1

        if (newCount in INITIAL_RETRY_COUNT..MAX_RETRY_COUNT) {
            savedState[KEY_RESEND_COUNT] = newCount
        }

        savedState[KEY_LAST_RESEND] = System.currentTimeMillis() + cooldownMillis
    }

    fun isResendLimitReached(): Boolean{
        // The check is for equality, so it becomes true on exactly the fifth resend and stays
        // true.
        return (savedState[KEY_RESEND_COUNT] ?: INITIAL_RETRY_COUNT) == MAX_RETRY_COUNT
    }

    fun setCodeAttemptCount(count: Int) {
        // Out-of-range values are ignored, which leaves the previous count in place.
        if (count in INITIAL_RETRY_COUNT..MAX_RETRY_COUNT) {
            savedState[KEY_CODE_ATTEMPT_COUNT] = count
        }
    }
}
