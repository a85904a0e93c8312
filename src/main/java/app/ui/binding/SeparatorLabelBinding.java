/*
 * Binds a layout of a separator, a body text and a label inside a ConstraintLayout root. bind
 * finds the three children by ID in turn, throws with the resource name of the first one missing,
 * and otherwise casts the root and stores all four views.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.BorderSeparatorView;
import com.bravirex.sdk_components.widget.appearance.LabelTextView;

import resources.R;
import viewbinding.LayoutBinding;

public final class SeparatorLabelBinding implements LayoutBinding {

    @NonNull
    public final BodyTextView body;
    @NonNull
    public final BorderSeparatorView separator;
    @NonNull
    public final LabelTextView label;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Root first, then separator, body and label, matching the lookup order in bind; the tvItem
     * view becomes body and tvTitle becomes label.
     */
    public SeparatorLabelBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull BorderSeparatorView separator, @NonNull BodyTextView body,
                                 @NonNull LabelTextView label) {
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.body = body;
        this.label = label;
    }

    @NonNull
    public static SeparatorLabelBinding bind(@NonNull View view) {
        int id;
        // Breaking out leaves id holding the last ID tried, so the thrown message names exactly
        // the view not found.
        missingId:
        {
            id = R.id.separator;
            BorderSeparatorView separator = ViewBindings.findChildViewById(view, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvItem;
            BodyTextView body = ViewBindings.findChildViewById(view, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            LabelTextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }

            // The root cast runs only after all three children are found, so a wrong root class
            // surfaces as a ClassCastException only in a layout where every child exists.
            return new SeparatorLabelBinding((ConstraintLayout) view, separator, body, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
