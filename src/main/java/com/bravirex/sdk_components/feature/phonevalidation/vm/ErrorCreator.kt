/*
 * Rebuilds an Error state from a parcel, reading country, phone text and error resource id in that
 * fixed order, which must match the write order; a null phone string throws.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class ErrorCreator : Parcelable.Creator<State.Error> {
    override fun createFromParcel(parcel: Parcel): State.Error = State.Error(
        country = Country.CREATOR.createFromParcel(parcel),
        phone = parcel.readString()!!,
        errorRes = parcel.readInt()
    )

    override fun newArray(size: Int): Array<State.Error?> = arrayOfNulls(size)
}
