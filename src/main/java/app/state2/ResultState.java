package app.state2;

import state.State;

/**
 * Base of the states set once a screen action has been handled.
 */
public abstract class ResultState implements State {
}
