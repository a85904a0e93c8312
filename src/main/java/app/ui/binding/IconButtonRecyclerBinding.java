/*
 * Pairs an icon button with a RecyclerView; RecyclerIconButtonBinding holds the same two types in
 * the same constructor order, and neither class does any lookup.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.sdk_components.widget.MetamapIconButton;

import viewbinding.LayoutBinding;

public final class IconButtonRecyclerBinding implements LayoutBinding {

    @NonNull
    public final MetamapIconButton iconButton;
    @NonNull
    public final RecyclerView recyclerView;

    public IconButtonRecyclerBinding(@NonNull MetamapIconButton iconButton,
                                     @NonNull RecyclerView recyclerView) {
        this.iconButton = iconButton;
        this.recyclerView = recyclerView;
    }

}
