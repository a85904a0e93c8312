/*
 * Rebuilds a SkipError state from the one parcelable error it holds, loaded with the error class's
 * class loader; a null result throws a NullPointerException.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State

internal class SkipErrorCreator : Parcelable.Creator<State.SkipError> {
    override fun createFromParcel(parcel: Parcel): State.SkipError = State.SkipError(
        error = parcel.readParcelable(VerificationError::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<State.SkipError?> = arrayOfNulls(size)
}
