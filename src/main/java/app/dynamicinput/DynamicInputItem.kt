package app.dynamicinput

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto

/**
 * One row of the dynamic-input form: its field and whether the value entered so far is valid.
 * Kept in saved state, hence parcelable.
 */
data class DynamicInputItem(
    val dto: BaseDynamicInputDto,
    val valid: Boolean
) : Parcelable {

    val isValid: Boolean get() = valid

    /**
     * The row's error text stays hidden while the value is valid.
     */
    val errorHidden: Boolean get() = valid

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dto, flags)
        parcel.writeInt(if (valid) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicInputItem> = object : Parcelable.Creator<DynamicInputItem> {
            override fun createFromParcel(parcel: Parcel): DynamicInputItem =
                DynamicInputItem(
                    parcel.readParcelable(BaseDynamicInputDto::class.java.classLoader)!!,
                    parcel.readInt() == 1
                )

            override fun newArray(size: Int): Array<DynamicInputItem?> = arrayOfNulls(size)
        }
    }
}
