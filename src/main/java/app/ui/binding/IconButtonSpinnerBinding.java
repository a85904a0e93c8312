/*
 * Holds an icon button, a Spinner, a subtitle and a title, passed in by the caller and stored
 * unchanged in final fields.
 */
package app.ui.binding;

import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

import viewbinding.LayoutBinding;

public final class IconButtonSpinnerBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final SubTitleTextView subTitle;
    @NonNull
    public final TitleTextView title;

    /**
     * Order is button, spinner, subtitle, title, with the subtitle placed ahead of the title;
     * callers must match it exactly.
     */
    public IconButtonSpinnerBinding(@NonNull MetamapIconButton iconButton, @NonNull Spinner spinner,
                                    @NonNull SubTitleTextView subTitle,
                                    @NonNull TitleTextView title) {
        this.iconButton = iconButton;
        this.spinner = spinner;
        this.subTitle = subTitle;
        this.title = title;
    }

}
