/*
 * Pairs a RecyclerView with a bordered edit text; the constructor takes the list first, the
 * reverse of field declaration order.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.sdk_components.widget.appearance.BorderedEditText;

import viewbinding.LayoutBinding;

public final class RecyclerEditTextBinding implements LayoutBinding {

    @NonNull
    public final BorderedEditText editText;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerEditTextBinding(@NonNull RecyclerView recyclerView,
                                   @NonNull BorderedEditText editText) {
        this.recyclerView = recyclerView;
        this.editText = editText;
    }

}
