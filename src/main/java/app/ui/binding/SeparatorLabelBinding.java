package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.BorderSeparatorView;
import com.bravirex.sdk_components.widget.appearance.LabelTextView;

import viewbinding.LayoutBinding;

/**
 * Keeps the root layout as a field along with separator, body and label; the constructor takes the
 * root first.
 */
public final class SeparatorLabelBinding implements LayoutBinding {

    @NonNull
    public final BodyTextView body;
    @NonNull
    public final BorderSeparatorView separator;
    @NonNull
    public final LabelTextView label;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SeparatorLabelBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull BorderSeparatorView separator, @NonNull BodyTextView body,
                                 @NonNull LabelTextView label) {
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.body = body;
        this.label = label;
    }

}
