/*
 * Keeps one ImageView, supplied by the caller, in a final field.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

public final class ImageBinding implements LayoutBinding {

    @NonNull
    public final ImageView imageView;

    public ImageBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

}
