package smscodestate

/**
 * What the SMS code screen shows: nothing yet, a sent code, a request in flight, an error with its
 * message, a verified code, or no attempts left.
 */
internal sealed class ViewState

internal object Hidden : ViewState()

internal object Sent : ViewState()

internal sealed class Progress : ViewState() {
    object Show : Progress()
    object Hide : Progress()
}

internal data class ErrorState(val messageRes: Int) : ViewState()

internal object Verified : ViewState()

internal object NoAttemptsLeft : ViewState()
