/*
 * Holds an icon button, an image, a subtitle and a title, each stored once in a final field; the
 * class neither finds nor changes the views.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

import viewbinding.LayoutBinding;

public final class ImageTitleButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SubTitleTextView subTitle;
    @NonNull
    public final TitleTextView title;

    /**
     * Argument order is button, image, subtitle, title; both the button and the image come before
     * the text views.
     */
    public ImageTitleButtonBinding(@NonNull MetamapIconButton iconButton, @NonNull ImageView imageView,
                                   @NonNull SubTitleTextView subTitle, @NonNull TitleTextView title) {
        this.iconButton = iconButton;
        this.imageView = imageView;
        this.subTitle = subTitle;
        this.title = title;
    }

}
