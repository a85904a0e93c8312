package ixlevo

/**
 * State of the user consent on the start screen.
 */
sealed class ConsentState

/**
 * Nothing sent yet; the initial value.
 */
object IdleState : ConsentState()

/**
 * The consent is being sent.
 */
object ConsentLoading : ConsentState()

/**
 * The consent was accepted; the flow may start.
 */
object ConsentAccepted : ConsentState()

/**
 * The backend blocked the consent; the screen shows the blocked error.
 */
object ConsentBlocked : ConsentState()
