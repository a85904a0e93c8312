package state

/**
 * The primary button is shown enabled and ready for its action.
 */
object PrimaryState : State {
    override fun toString(): String = "PrimaryState"
}
