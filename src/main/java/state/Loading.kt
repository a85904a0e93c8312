package state

import app.state.DocumentFlowResult

/**
 * A call is running; the screen shows its progress.
 */
object Loading : DocumentFlowResult(), State {
    override fun toString(): String = "Loading"
}
