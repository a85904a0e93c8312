/*
 * Holds an icon button and a RecyclerView in final fields, taking the button first;
 * IconButtonRecyclerBinding has the same shape.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.sdk_components.widget.MetamapIconButton;

import viewbinding.LayoutBinding;

public final class RecyclerIconButtonBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerIconButtonBinding(@NonNull MetamapIconButton iconButton,
                                     @NonNull RecyclerView recyclerView) {
        this.iconButton = iconButton;
        this.recyclerView = recyclerView;
    }

}
