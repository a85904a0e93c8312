package state

import app.state.DocumentFlowResult

/**
 * Nothing is running; the screen shows its loaded values.
 */
object Idle : DocumentFlowResult(), State {
    override fun toString(): String = "Idle"
}
