/*
 * Pairs an icon button with a title text view, both supplied by the caller and stored as final
 * fields; no views are looked up here.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

import viewbinding.LayoutBinding;

public final class IconButtonTextBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final TitleTextView title;

    public IconButtonTextBinding(@NonNull MetamapIconButton iconButton,
                                 @NonNull TitleTextView title) {
        this.iconButton = iconButton;
        this.title = title;
    }

}
