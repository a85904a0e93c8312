/*
 * Restores the SkipSuccess singleton from a parcel, reading one int only to move past it before
 * returning the shared object.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class SkipSuccessCreator : Parcelable.Creator<State.SkipSuccess> {
    override fun createFromParcel(parcel: Parcel): State.SkipSuccess {
        parcel.readInt()
        return State.SkipSuccess
    }

    override fun newArray(size: Int): Array<State.SkipSuccess?> = arrayOfNulls(size)
}
