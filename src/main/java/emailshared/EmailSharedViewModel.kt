package emailshared

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Shared by the email entry and code screens through the activity: how many addresses were sent,
 * when the next send is allowed and how many wrong codes were typed. Everything lives in the
 * saved state, seeded from the step's arguments (ARG_ATTEMPT_LIMIT, ARG_COOL_DOWN in seconds).
 */
class EmailSharedViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val attemptLimit: Int get() = savedStateHandle.get<Int>(KEY_ATTEMPT_LIMIT) ?: 0
    private val coolDownMillis: Long get() = (savedStateHandle.get<Int>(KEY_COOL_DOWN) ?: 0) * 1000L

    /**
     * Counts one sent address and locks sending again until the cool-down has passed.
     */
    fun registerAttempt() {
        savedStateHandle[KEY_ATTEMPT_COUNT] = (savedStateHandle.get<Int>(KEY_ATTEMPT_COUNT) ?: 0) + 1
        savedStateHandle[KEY_LAST_RESEND] = System.currentTimeMillis() + coolDownMillis
    }

    fun isAttemptsExhausted(): Boolean =
        (savedStateHandle.get<Int>(KEY_ATTEMPT_COUNT) ?: 0) >= attemptLimit

    /**
     * A new code was sent: it counts as a sent address and the wrong-code count starts over.
     */
    fun onCodeResendSuccess() {
        registerAttempt()
        setResendCount(0)
    }

    fun getResendCount(): Int = savedStateHandle.get<Int>(KEY_RESEND_COUNT) ?: 0

    fun setResendCount(count: Int) {
        savedStateHandle[KEY_RESEND_COUNT] = count
    }

    /**
     * True once no further code may be requested; the code screen then offers no resend.
     */
    fun canResend(): Boolean = isAttemptsExhausted()

    private companion object {
        const val KEY_ATTEMPT_LIMIT = "ARG_ATTEMPT_LIMIT"
        const val KEY_COOL_DOWN = "ARG_COOL_DOWN"
        const val KEY_ATTEMPT_COUNT = "ARG_ATTEMPT_COUNT"
        const val KEY_RESEND_COUNT = "ARG_RESEND_COUNT"
        const val KEY_LAST_RESEND = "ARG_LAST_RESEND"
    }
}
