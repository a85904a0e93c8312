/*
 * Holds an icon button, a subtitle and a title view in final fields set once by the constructor,
 * with no lookup logic of its own.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

import viewbinding.LayoutBinding;

public final class IconButtonTitleBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final SubTitleTextView subTitle;
    @NonNull
    public final TitleTextView title;

    /**
     * The subtitle is passed before the title.
     */
    public IconButtonTitleBinding(@NonNull MetamapIconButton iconButton,
                                  @NonNull SubTitleTextView subTitle,
                                  @NonNull TitleTextView title) {
        this.iconButton = iconButton;
        this.subTitle = subTitle;
        this.title = title;
    }

}
