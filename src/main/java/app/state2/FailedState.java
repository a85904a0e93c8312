package app.state2;

/**
 * Shared singleton of ResultState with no fields of its own.
 */
public final class FailedState extends ResultState {
    public static final FailedState instance = new FailedState();
}
