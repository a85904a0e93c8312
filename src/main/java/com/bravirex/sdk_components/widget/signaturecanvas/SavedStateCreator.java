/*
 * Rebuilds NotepadView.SavedState from a parcel: the SavedState(Parcel) constructor reads the
 * superclass state, then the PNG byte array written by writeToParcel is decoded back into a
 * bitmap, so reads must follow that write order.
 */
package com.bravirex.sdk_components.widget.signaturecanvas;

import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        NotepadView.SavedState savedState = new NotepadView.SavedState(parcel);
        byte[] byteArray = parcel.createByteArray();
        savedState.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new NotepadView.SavedState[size];
    }
}
