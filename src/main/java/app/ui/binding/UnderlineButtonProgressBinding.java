/*
 * Holds two icon buttons, an underlined text view and a progress layout. The constructor takes the
 * first button, then the underlined text, then the second button; since both buttons share a type,
 * mixing their positions compiles but swaps them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;

import viewbinding.LayoutBinding;

public final class UnderlineButtonProgressBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final MetamapIconButton secondIconButton;
    @NonNull
    public final ProgressBarLayout progressLayout;
    @NonNull
    public final UnderlineTextView underlineText;

    public UnderlineButtonProgressBinding(@NonNull MetamapIconButton iconButton, @NonNull UnderlineTextView underlineText,
                                          @NonNull MetamapIconButton secondIconButton, @NonNull ProgressBarLayout progressLayout) {
        this.iconButton = iconButton;
        this.underlineText = underlineText;
        this.secondIconButton = secondIconButton;
        this.progressLayout = progressLayout;
    }

}
