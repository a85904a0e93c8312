/*
 * Holds a single icon button reference, supplied by the caller and kept in a final field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;

import viewbinding.LayoutBinding;

public final class IconButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;

    public IconButtonBinding(@NonNull MetamapIconButton iconButton) {
        this.iconButton = iconButton;
    }

}
