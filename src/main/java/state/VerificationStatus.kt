package state

import screen.InteractionState

/**
 * State of a running verification as the screens see it: whether touches are blocked (from the
 * socket's connection and error events) and whether the flow has media steps.
 */
internal abstract class VerificationStatus {
    companion object {
        val INITIAL: VerificationStatus = InteractionState(isBlocked = false)

        /**
         * A "connect" event unblocks the screen; a disconnect or an error blocks it.
         */
        fun from(event: String): VerificationStatus = InteractionState(isBlocked = event != "connect")
    }
}
