/*
 * Bundles the views of a document camera screen: a general overlay, a second overlay class for one
 * document type, an image and the enclosing ConstraintLayout. Both overlays are held at once;
 * choosing which one to show is left to the code using this binding.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravirex.sdk_components.widget.document.DocumentCameraOverlay;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlayBrazilianDL;

import viewbinding.LayoutBinding;

public final class DocumentOverlayBinding implements LayoutBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final DocumentCameraOverlay overlay;
    @NonNull
    public final DocumentCameraOverlayBrazilianDL overlayBrazilianDl;

    /**
     * Arguments run overlays first, then image, then layout.
     */
    public DocumentOverlayBinding(@NonNull DocumentCameraOverlay overlay,
                                  @NonNull DocumentCameraOverlayBrazilianDL overlayBrazilianDl,
                                  @NonNull ImageView imageView,
                                  @NonNull ConstraintLayout layout) {
        this.overlay = overlay;
        this.overlayBrazilianDl = overlayBrazilianDl;
        this.imageView = imageView;
        this.layout = layout;
    }

}
