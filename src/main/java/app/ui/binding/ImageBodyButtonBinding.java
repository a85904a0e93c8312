/*
 * Groups an icon button, an image and a body text view for one layout; the caller passes them in
 * button, image, body order and the class only stores them.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;

import viewbinding.LayoutBinding;

public final class ImageBodyButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BodyTextView body;

    public ImageBodyButtonBinding(@NonNull MetamapIconButton iconButton, @NonNull ImageView imageView,
                                  @NonNull BodyTextView body) {
        this.iconButton = iconButton;
        this.imageView = imageView;
        this.body = body;
    }

}
