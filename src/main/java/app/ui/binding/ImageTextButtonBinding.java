/*
 * Holds an image, a Material text label and an icon button in final fields. Arguments arrive
 * image, label, button, which differs from the field declaration order.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.bravirex.sdk_components.widget.MetamapIconButton;

import viewbinding.LayoutBinding;

public final class ImageTextButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialTextView label;

    public ImageTextButtonBinding(@NonNull ImageView imageView, @NonNull MaterialTextView label,
                                  @NonNull MetamapIconButton iconButton) {
        this.imageView = imageView;
        this.label = label;
        this.iconButton = iconButton;
    }

}
