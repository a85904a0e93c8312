package app.state2;

/**
 * Shared singleton of ResultState with no fields of its own.
 */
public final class ReadyState extends ResultState {
    public static final ReadyState instance = new ReadyState();
}
