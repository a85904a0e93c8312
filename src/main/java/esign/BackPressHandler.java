/*
 * Back-press callback, enabled from construction, that unwinds the e-sign host fragment's child
 * back stack before handing the press on to the host's own callback.
 */
package esign;

import androidx.activity.OnBackPressedCallback;

import com.bravirex.sdk_components.feature.esign.ESignHostFragment;

public final class BackPressHandler extends OnBackPressedCallback {
    public final ESignHostFragment fragment;

    public BackPressHandler(ESignHostFragment eSignHostFragment) {
        super(true);
        this.fragment = eSignHostFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Pop the child back stack first; only leave the host once it is empty.
        if (this.fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack only queues the pop, and returning here consumes the press, so a stack
            // with entries never reaches the host callback.
            this.fragment.getChildFragmentManager().popBackStack();
            return;
        }
        // The host callback is enabled first and then invoked directly, not through the back-press
        // dispatcher.
        this.fragment.getBackPressedCallback().setEnabled(true);
        this.fragment.getBackPressedCallback().handleOnBackPressed();
    }
}
