package state

/**
 * The action finished without an error.
 */
object Success : State {
    override fun toString(): String = "Success"
}
