/*
 * Holds one ImageView reference, set by the constructor; same shape as ImageBinding.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import viewbinding.LayoutBinding;

public final class SingleImageBinding implements LayoutBinding {

    @NonNull
    public final ImageView imageView;

    public SingleImageBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

}
