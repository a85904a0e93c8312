/*
 * Maps an error screen layout to five views: the root, an action button, an image, a message and a
 * title. bind looks up four children by ID in a fixed order, stops at the first one absent and
 * throws with that ID's resource name; if all are found it casts the root to
 * BackgroundConstraintLayout and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

import resources.R;
import viewbinding.LayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorStateBinding implements LayoutBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final View actionButton;
    @NonNull
    public final View errorImage;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView errorTitle;

    public ErrorStateBinding(@NonNull View rootView,
                             @NonNull View actionButton, @NonNull View errorImage,
                             @NonNull TextView errorMessage, @NonNull TextView errorTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorImage = errorImage;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
    }

    /**
     * Each lookup result is typed by the local it is assigned to, so a child whose class differs
     * from that local fails with a ClassCastException rather than the missing-ID error.
     */
    @NonNull
    public static ErrorStateBinding bind(@NonNull View view) {
        int id;
        // id always holds the ID last tried, so breaking out of this block leaves it naming the
        // missing view for the message below.
        missingId:
        {
            id = R.id.btnActionPrimary;
            ImageView btnActionPrimary = ViewBindings.findChildViewById(view, id);
            if (btnActionPrimary == null) {
                break missingId;
            }

            id = R.id.ivErrorImage;
            TextView ivErrorImage = ViewBindings.findChildViewById(view, id);
            if (ivErrorImage == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            SubTitleTextView tvErrorMessage = ViewBindings.findChildViewById(view, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tvErrorTitle;
            TitleTextView tvErrorTitle = ViewBindings.findChildViewById(view, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            return new ErrorStateBinding((BackgroundConstraintLayout) view, btnActionPrimary,
                    ivErrorImage, tvErrorMessage, tvErrorTitle);
        }
        // For example, a layout without tvErrorMessage passes the first two checks and then throws
        // with that ID's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
