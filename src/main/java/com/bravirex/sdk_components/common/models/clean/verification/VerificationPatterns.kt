/*
 * Holds two credit-check switches and parcels them as two ints, 1 for true and 0 for false, and
 * the reader treats any nonzero int as true. VerificationFlow writes and reads this block inline
 * with no length or flag, so it takes exactly two ints at that point.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

data class VerificationPatterns(
    val brazilCreditCheck: Boolean,
    val colombianCreditCheck: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (brazilCreditCheck) 1 else 0)
            writeInt(if (colombianCreditCheck) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationPatterns> = object : Parcelable.Creator<VerificationPatterns> {
            override fun createFromParcel(dest: Parcel): VerificationPatterns {
                return VerificationPatterns(
                    dest.readInt() != 0,
                    dest.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VerificationPatterns?> {
                return arrayOfNulls(size)
            }
        }
    }

}
