/*
 * Restores the Loading singleton from a parcel by reading and discarding a single int, keeping the
 * read position in step, then returning the shared object.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class LoadingCreator : Parcelable.Creator<State.Loading> {
    override fun createFromParcel(parcel: Parcel): State.Loading {
        parcel.readInt()
        return State.Loading
    }

    override fun newArray(size: Int): Array<State.Loading?> = arrayOfNulls(size)
}
