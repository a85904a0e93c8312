package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

/**
 * Holds front and back images in that constructor order.
 */
public final class DualImageBinding implements LayoutBinding {

    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;

    public DualImageBinding(@NonNull ImageView frontImage, @NonNull ImageView backImage) {
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

}
