/*
 * Sends clicks from the IdInfoActivity screen to one of three static handlers on the activity. The
 * index fixed at construction picks the handler, and each handler gets the activity, its view
 * binding and the clicked view.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import android.view.View;

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding;

public final class IdInfoClickListener implements View.OnClickListener {
    public final OnboardSdkActivityIdInfoBinding binding;
    public final IdInfoActivity activity;
    public final int index;
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0:
                IdInfoActivity.onFirstViewClick(activity, binding, view);
                return;
            case 1:
                IdInfoActivity.onSecondViewClick(activity, binding, view);
                return;
            // Any index other than 0 or 1, including negatives, falls through to the third
            // handler.
            default:
                IdInfoActivity.onThirdViewClick(activity, binding, view);
                return;
        }
    }

    public IdInfoClickListener(IdInfoActivity activity, OnboardSdkActivityIdInfoBinding binding, int i) {
        index = i;
        this.activity = activity;
        this.binding = binding;
    }
}
