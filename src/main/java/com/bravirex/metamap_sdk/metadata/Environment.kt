/*
 * Defines which backend environment the SDK targets as a sealed, parcelable set: Production with a
 * null name, Staging with a fixed name, and Devel carrying any given name. Each case pairs with a
 * creator that must read exactly what its writeToParcel wrote. The two singletons write one int,
 * which their creators read and discard, while Devel writes its name string.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class Environment(val name: String?) : Parcelable {
    internal object Production : Environment(null) {
        @JvmField
        val CREATOR: Parcelable.Creator<Production> = ProductionCreator()
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Staging : Environment(STAGING_ENV_NAME) {
        @JvmField
        val CREATOR: Parcelable.Creator<Staging> = StagingCreator()
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    class Devel(internal val develName: String) : Environment(develName) {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(develName)
        }
        /**
         * Prints only the bare name, so Devel("x") shows as x.
         */
        override fun toString(): String = develName

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Devel> = DevelCreator()
        }
    }

    companion object {
        private const val PREFIX_DEV_ENV_NAME = "devel"
        private const val STAGING_ENV_NAME = "staging"
    }
}
