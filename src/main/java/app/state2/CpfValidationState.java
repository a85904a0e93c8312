package app.state2;

import state.State;

/**
 * Base of the states a screen's view model starts in or moves to when an action fails.
 */
public abstract class CpfValidationState implements State {
}
