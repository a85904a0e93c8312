/*
 * Shows a string array as a list of rows, each holding a text label and a checkbox that starts
 * unchecked. onCreateViewHolder inflates a row and hands the row's holder the adapter's click
 * listener, and onBindViewHolder writes the item text, the unchecked state and the row position
 * into it. A later click on the row reports that stored position to the listener and then toggles
 * the box. The static counters are shared by every adapter instance, not kept per list.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class CheckboxRecyclerViewAdapter
        extends RecyclerView.Adapter<CheckboxRecyclerViewAdapter.MyViewHolder> {
    // Opaque state counters updated on every call; odd/even results pick a branch
    private static int stateCounter;
    private static int stateSlot = 1;

    /**
     * Kept by reference as given; its length is the row count and each bound position indexes it
     * directly.
     */
    private final String[] items;
    private final CheckboxRecyclerViewClickListener clickListener;
    /**
     * Always false, so every bind resets the box; a row that was toggled by a click and then
     * recycled comes back unchecked.
     */
    private final boolean checked;

    /**
     * No null check here: a null items array fails later, when the RecyclerView asks for the item
     * count and items.length is read.
     */
    public CheckboxRecyclerViewAdapter(String[] items,
                                       CheckboxRecyclerViewClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.checked = false;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        stateSlot = (stateCounter + 17) % 128;
        if (stateSlot % 2 != 0) {
            return inflateViewHolder(parent);
        } else {
            inflateViewHolder(parent);
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        stateSlot = (stateCounter + 7) % 128;
        bind(holder, position);
        stateSlot = (stateCounter + 67) % 128;
        if (stateSlot % 2 == 0) {
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        stateSlot = (stateCounter + 61) % 128;
        int i = stateSlot % 2;
        String[] array = items;
        if (i == 0) {
            int length = array.length;
            throw null;
        }
        return array.length;
    }

    private MyViewHolder inflateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params be resolved against it.
        MyViewHolder holder = new MyViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutIds.onboard_sdk_checkbox_list_item, parent, false), clickListener);
        stateSlot = (stateCounter + 29) % 128;
        return holder;
    }

    /**
     * Position must lie in [0, items.length); anything else throws ArrayIndexOutOfBoundsException
     * on items[position].
     */
    private void bind(MyViewHolder holder, int position) {
        stateSlot = (stateCounter + 1) % 128;
        if (stateSlot % 2 == 0) {
            holder.text.setText(items[position]);
            holder.checkBox.setChecked(checked);
            holder.position = position;
            throw null;
        }
        holder.text.setText(items[position]);
        holder.checkBox.setChecked(checked);
        // Stored so onClick can report the row without asking the adapter; it is only correct as
        // of the last bind.
        holder.position = position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static int clickCounter = 1;
        private static int clickSlot;

        private final CheckboxRecyclerViewClickListener listener;

        /**
         * Public and overwritten on each bind; the listener receives whatever value is here at
         * click time.
         */
        public int position;
        public TextView text;
        public CheckBox checkBox;

        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener listener) {
            super(itemView);
            // Both views are looked up once per holder, so the inflated layout must contain these
            // ids or setText and setChecked will fail on null.
            text = itemView.findViewById(ViewIds.text);
            checkBox = itemView.findViewById(ViewIds.checkbox);
            this.listener = listener;
            // The whole row view is the click target, and this holder receives the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickSlot = (clickCounter + 95) % 128;
            if (clickSlot % 2 != 0) {
                listener.onClick(v, position);
                checkBox.toggle();
                throw null;
            }
            // The listener runs before the toggle, so during the callback the box still shows its
            // old state: an unchecked row is reported while unchecked and only then becomes
            // checked.
            listener.onClick(v, position);
            checkBox.toggle();
            clickSlot = (clickCounter + 55) % 128;
            if (clickSlot % 2 != 0) {
                throw null;
            }
        }
    }
}
