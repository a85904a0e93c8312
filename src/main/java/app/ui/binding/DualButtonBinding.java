/*
 * Holds two icon buttons of the same type, taken in constructor order.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;

import viewbinding.LayoutBinding;

public final class DualButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final MetamapIconButton secondButton;

    /**
     * Because both parameters share one type, swapping them still compiles but mixes up the
     * buttons.
     */
    public DualButtonBinding(@NonNull MetamapIconButton iconButton,
                             @NonNull MetamapIconButton secondButton) {
        this.iconButton = iconButton;
        this.secondButton = secondButton;
    }

}
