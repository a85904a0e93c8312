package app.animation

/**
 * A float that a collected flow keeps current.
 */
class FloatValueHolder {
    val state = FloatState()

    /**
     * The latest value handed over by update.
     */
    class FloatState {
        var value = 0f
            private set

        fun update(value: Float) {
            this.value = value
        }
    }
}
