package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class FragmentWithListener<T> extends Fragment {
    private T mListener;

    public T getListener() {
        return this.mListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mListener = (T) context;
    }
}
