/*
 * Rebuilds a PhoneInput state by reading, in write order, a country, the phone text, the cursor
 * position and two ints turned into flags.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class PhoneInputCreator : Parcelable.Creator<State.PhoneInput> {
    override fun createFromParcel(parcel: Parcel): State.PhoneInput = State.PhoneInput(
        country = Country.CREATOR.createFromParcel(parcel),
        phone = parcel.readString()!!,
        cursor = parcel.readInt(),
        valid = parcel.readInt() != 0,
        endOfTyping = parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<State.PhoneInput?> = arrayOfNulls(size)
}
