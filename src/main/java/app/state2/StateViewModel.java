/*
 * Holds the screen state in one MutableStateFlow that starts at IdleState. Both public fields
 * refer to that same flow, so a value set by either method reaches every observer of state.
 */
package app.state2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow<Object> mutableState;
    public final MutableStateFlow<Object> state;

    public StateViewModel() {
        MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(IdleState.instance);
        this.mutableState = flow;
        this.state = flow;
    }

    /**
     * Reports which rationale button was pressed: PrimaryState for the next page, ErrorState to
     * open the camera.
     */
    public final void skipClientRationaleScreen(Object state) {
        // Accepts any object, not just CpfValidationState, since it writes to the same untyped
        // flow.
        this.mutableState.setValue(state);
    }

    /**
     * StateFlow skips a value equal to the current one, so repeating a state does not notify
     * collectors again.
     */
    public final void updateState(CpfValidationState cpfValidationState) {
        this.mutableState.setValue(cpfValidationState);
    }
}
