package screen

import state.VerificationStatus

/**
 * Whether the user may touch the screen: touches are blocked while the connection is down.
 */
internal data class InteractionState(val isBlocked: Boolean) : VerificationStatus()
