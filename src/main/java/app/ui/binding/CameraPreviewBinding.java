/*
 * Holds a camera PreviewView and two ImageViews in final fields; no lookup happens here, so
 * callers pass views already found.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import viewbinding.LayoutBinding;

public final class CameraPreviewBinding implements LayoutBinding {

    @NonNull
    public final PreviewView preview;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;

    /**
     * Both images come before the preview here, unlike the field order.
     */
    public CameraPreviewBinding(@NonNull ImageView primaryImage,
                                @NonNull ImageView secondaryImage, @NonNull PreviewView preview) {
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.preview = preview;
    }

}
