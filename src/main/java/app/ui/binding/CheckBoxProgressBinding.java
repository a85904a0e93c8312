/*
 * Keeps final references to a check box, an icon button, a progress bar and a subtitle, all
 * supplied by the caller; the class only stores them and has no lookup of its own.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;

import viewbinding.LayoutBinding;

public final class CheckBoxProgressBinding implements LayoutBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SubTitleTextView subTitle;

    /**
     * The button is the first argument, ahead of the check box, so callers must follow this order.
     */
    public CheckBoxProgressBinding(@NonNull MetamapIconButton iconButton, @NonNull CheckBox checkBox,
                                   @NonNull ProgressBar progressBar, @NonNull SubTitleTextView subTitle) {
        this.iconButton = iconButton;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.subTitle = subTitle;
    }

}
