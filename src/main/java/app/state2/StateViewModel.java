package app.state2;

import flows.StateFlows;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.h_2;

/**
 * Publishes the validation state as a flow that starts in IdleState.
 */
public final class StateViewModel extends ViewModel {
    public final h_2 mutableState;
    public final h_2 state;

    public StateViewModel() {
        h_2 flow = StateFlows.mutableStateFlow(IdleState.instance);
        this.mutableState = flow;
        // Both fields refer to one flow object; state is exposed for readers.
        this.state = flow;
    }

    public final void updateState(CpfValidationState cpfValidationState) {
        // The new state replaces the current value of the flow.
        this.mutableState.j(null, cpfValidationState);
    }
}
