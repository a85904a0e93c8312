/*
 * Carries one ErrorStateBinding, set in the constructor, giving access to its error views and
 * nothing more.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

public final class ErrorStateWrapperBinding implements LayoutBinding {

    @NonNull
    public final ErrorStateBinding errorStateBinding;

    public ErrorStateWrapperBinding(@NonNull ErrorStateBinding errorStateBinding) {
        this.errorStateBinding = errorStateBinding;
    }

}
