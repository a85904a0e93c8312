/*
 * Holds a Material text view, an icon button and a TextureView in final fields; the constructor
 * takes the text first and the texture view last, unlike the field order.
 */
package app.ui.binding;

import android.view.TextureView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.bravirex.sdk_components.widget.MetamapIconButton;

import viewbinding.LayoutBinding;

public final class TextureButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final MaterialTextView textView;

    public TextureButtonBinding(@NonNull MaterialTextView textView, @NonNull MetamapIconButton iconButton,
                                @NonNull TextureView textureView) {
        this.textView = textView;
        this.iconButton = iconButton;
        this.textureView = textureView;
    }

}
