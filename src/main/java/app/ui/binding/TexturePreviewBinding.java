/*
 * Holds an image, a TextureView and a progress bar in final fields; arguments arrive image,
 * texture, progress bar, not in field order.
 */
package app.ui.binding;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

public final class TexturePreviewBinding implements LayoutBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextureView textureView;

    public TexturePreviewBinding(@NonNull ImageView imageView, @NonNull TextureView textureView,
                                 @NonNull ProgressBar progressBar) {
        this.imageView = imageView;
        this.textureView = textureView;
        this.progressBar = progressBar;
    }

}
