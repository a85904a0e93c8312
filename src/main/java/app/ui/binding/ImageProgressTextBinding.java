/*
 * Holds two ImageViews, a progress bar layout and a text view. The constructor takes both images
 * first, so the first ImageView argument becomes imageView and the second becomes secondImageView;
 * swapping them compiles without complaint.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;

import viewbinding.LayoutBinding;

public final class ImageProgressTextBinding implements LayoutBinding {

    @NonNull
    public final ProgressBarLayout progressLayout;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;

    public ImageProgressTextBinding(@NonNull ImageView imageView, @NonNull ImageView secondImageView,
                                    @NonNull ProgressBarLayout progressLayout, @NonNull TextView text) {
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.progressLayout = progressLayout;
        this.text = text;
    }

}
