/*
 * Wraps a Config so it can travel in a parcel, and exposes the Config's additional data JSON. The
 * parcel holds nothing but Config's own data, so reading it back just runs Config's creator on the
 * same parcel.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.prefetch.Config

class MetadataProxy(
        val config: Config
) : Parcelable {

    /**
     * Read from config once on first access and then reused.
     */
    val additionalDataJson by lazy {
        config.additionalDataJson
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        config.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetadataProxy> = object : Parcelable.Creator<MetadataProxy> {
            override fun createFromParcel(parcel: Parcel): MetadataProxy = MetadataProxy(
                    config = parcelableCreator<Config>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MetadataProxy?> = arrayOfNulls(size)
        }
    }

}
