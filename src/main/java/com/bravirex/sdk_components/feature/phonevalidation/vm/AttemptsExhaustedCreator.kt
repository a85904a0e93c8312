/*
 * Rebuilds the AttemptsExhausted singleton state from a parcel: one int is read and dropped so the
 * parcel read position moves past it, then the shared object is returned.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class AttemptsExhaustedCreator : Parcelable.Creator<State.AttemptsExhausted> {
    override fun createFromParcel(parcel: Parcel): State.AttemptsExhausted {
        parcel.readInt()
        return State.AttemptsExhausted
    }

    override fun newArray(size: Int): Array<State.AttemptsExhausted?> = arrayOfNulls(size)
}
