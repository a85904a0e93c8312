/*
 * Binds a layout whose single ImageView fills both image fields; the inflate factory creates it
 * and optionally attaches it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravirex.metamap_sdk.R;

import viewbinding.LayoutBinding;

public final class DualImageBinding implements LayoutBinding {

    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;

    public DualImageBinding(@NonNull ImageView frontImage, @NonNull ImageView backImage) {
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    /**
     * Inflates metamap_item_pdf_document, whose root is the page image itself, so both fields
     * hold that one view.
     */
    @NonNull
    public static DualImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent, which the ImageView cast relies on.
        ImageView root = (ImageView) inflater.inflate(R.layout.metamap_item_pdf_document, parent, false);
        // Attachment is done here instead, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DualImageBinding(root, root);
    }

}
