package dynamicinputdata

/**
 * The dynamic input answers are being sent.
 */
object DynamicInputLoadingState {
    override fun toString(): String = "DynamicInputLoadingState"
}
