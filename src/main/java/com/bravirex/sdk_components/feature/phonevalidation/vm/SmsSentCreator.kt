/*
 * Rebuilds an SmsSent state by reading a country and then a non-null phone string, in the same
 * order they were written; a null phone throws.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class SmsSentCreator : Parcelable.Creator<State.SmsSent> {
    override fun createFromParcel(parcel: Parcel): State.SmsSent = State.SmsSent(
        country = Country.CREATOR.createFromParcel(parcel),
        phone = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<State.SmsSent?> = arrayOfNulls(size)
}
