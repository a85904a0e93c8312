package app.state2;

/**
 * Shared singleton of CpfValidationState with no fields of its own.
 */
public final class ErrorState extends CpfValidationState {
    public static final ErrorState instance = new ErrorState();
}
