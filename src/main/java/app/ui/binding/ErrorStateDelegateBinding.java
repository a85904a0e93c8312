/*
 * Wraps one ErrorStateBinding in a final field, exposing the shared error views and adding nothing
 * else.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

public final class ErrorStateDelegateBinding implements LayoutBinding {

    @NonNull
    public final ErrorStateBinding errorStateBinding;

    public ErrorStateDelegateBinding(@NonNull ErrorStateBinding errorStateBinding) {
        this.errorStateBinding = errorStateBinding;
    }

}
