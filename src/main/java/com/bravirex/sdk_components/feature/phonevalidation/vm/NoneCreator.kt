/*
 * Restores the None singleton: one int is read and ignored to advance the parcel, and the single
 * shared instance is returned.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class NoneCreator : Parcelable.Creator<State.None> {
    override fun createFromParcel(parcel: Parcel): State.None {
        parcel.readInt()
        return State.None
    }

    override fun newArray(size: Int): Array<State.None?> = arrayOfNulls(size)
}
