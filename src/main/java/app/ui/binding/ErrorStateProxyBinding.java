/*
 * Holds a single ErrorStateBinding so callers reach the error screen views through it; no other
 * state.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

public final class ErrorStateProxyBinding implements LayoutBinding {

    @NonNull
    public final ErrorStateBinding errorStateBinding;

    public ErrorStateProxyBinding(@NonNull ErrorStateBinding errorStateBinding) {
        this.errorStateBinding = errorStateBinding;
    }

}
