package app.dynamicinput

/**
 * The dynamic input answers were sent and accepted.
 */
object DynamicInputCompleted {
    override fun toString(): String = "DynamicInputCompleted"
}
