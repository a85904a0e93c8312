package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.View;

/** Told which row of the checkbox list was clicked. */
public interface CheckboxRecyclerViewClickListener {
    void onClick(View view, int position);
}
