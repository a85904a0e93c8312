/*
 * Restores Production by consuming the one int its writer stores and returning the singleton, so
 * only one Production instance ever exists.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable

internal class ProductionCreator : Parcelable.Creator<Environment.Production> {
    override fun createFromParcel(parcel: Parcel): Environment.Production {
        parcel.readInt()
        return Environment.Production
    }

    override fun newArray(size: Int): Array<Environment.Production?> = arrayOfNulls(size)
}
