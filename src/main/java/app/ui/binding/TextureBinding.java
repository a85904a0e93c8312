/*
 * Binds a video screen whose ConstraintLayout root holds a progress bar, a TextureView, a title
 * and a video overlay. bind requires all four children to be present but keeps only the
 * TextureView.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravirex.sdk_components.widget.liveness.VideoOverlay;

import resources.R;
import viewbinding.LayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class TextureBinding implements LayoutBinding {

    @NonNull
    public final TextureView textureView;

    public TextureBinding(@NonNull TextureView textureView) {
        this.textureView = textureView;
    }

    /**
     * Lookups run progress bar, texture view, title, overlay; the first absent one stops the
     * checks and its ID is reported.
     */
    @NonNull
    public static TextureBinding bind(@NonNull View view) {
        // The root view must be a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id;
        // Every break happens right after id is assigned, so the message after the block names the
        // view that was not found.
        missingId:
        {
            id = R.id.pbProgress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(view, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tvTextureView;
            TextureView tvTextureView = ViewBindings.findChildViewById(view, id);
            if (tvTextureView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.voVideoUpload;
            VideoOverlay voVideoUpload = ViewBindings.findChildViewById(view, id);
            if (voVideoUpload == null) {
                break missingId;
            }

            // Only the texture view reaches the binding, yet the three other lookups still had to
            // succeed, so a layout missing any of them ends in the exception below.
            return new TextureBinding(tvTextureView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
