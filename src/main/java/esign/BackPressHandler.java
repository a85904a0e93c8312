package esign;

import activity.BackPressedCallback;

import com.bravirex.sdk_components.feature.esign.ESignHostFragment;

/**
 * Back handler for the e-sign host, registered enabled from construction.
 */
public final class BackPressHandler extends BackPressedCallback {
    public final ESignHostFragment fragment;

    public BackPressHandler(ESignHostFragment eSignHostFragment) {
        super(true);
        this.fragment = eSignHostFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Pop the child back stack first; only leave the host once it is empty.
        if (this.fragment.getChildFragmentManager().I() > 0) {
            this.fragment.getChildFragmentManager().U();
            return;
        }
        // With no child entries left, enable the step-blocking callback and delegate the back
        // press to it.
        ESignHostFragment._access$getBlockBackToPreviousStep(this.fragment).setEnabled(true);
        ESignHostFragment._access$getBlockBackToPreviousStep(this.fragment).handleOnBackPressed();
    }
}
