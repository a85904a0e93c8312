package app.state2;

/**
 * Shared singleton of CpfValidationState, used as the view model's starting state.
 */
public final class IdleState extends CpfValidationState {
    public static final IdleState instance = new IdleState();
}
