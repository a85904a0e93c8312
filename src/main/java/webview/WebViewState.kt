package webview

/**
 * What the hosted web step reports through the JavaScript bridge, plus the local loading and
 * timeout states.
 */
sealed interface WebViewState

/**
 * The page is loading; the initial value.
 */
object LoadingState : WebViewState

/**
 * The page did not answer the handshake in time.
 */
object TimeoutState : WebViewState

/**
 * Nothing to act on; set after a close or an interrupt was handled.
 */
object IdleState : WebViewState

/**
 * The page answered the handshake.
 */
object HandshakeState : WebViewState

/**
 * The page finished the step.
 */
object CloseState : WebViewState

/**
 * The user left the step inside the page.
 */
object InterruptState : WebViewState

/**
 * The page reported an error.
 */
object ErrorState : WebViewState

/**
 * The page skipped the step.
 */
object SkipState : WebViewState
