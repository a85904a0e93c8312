package states

/**
 * Progress of the prefetch step: still running, or done with the flow loaded.
 */
enum class StepState {
    InProgress,
    Completed,
}
