/*
 * Holds a set of UI colours plus two display flags and carries them across a Parcel. Writing and
 * reading share a fixed layout of fifteen ints: the accent flag, then thirteen colours, then the
 * final flag. A new field therefore has to go in the same position on both sides. The toolbar
 * colour is not stored and always mirrors the background colour.
 */
package com.bravirex.sdk_components.common.models.clean.appearance_data

import android.os.Parcel
import android.os.Parcelable

data class AppearanceData(
    val hasAccentColor: Boolean,
    val accentColor: Int,
    val errorColor: Int,
    val warningColor: Int,
    val successColor: Int,
    val progressBarColor: Int,
    val backgroundColor: Int,
    val backgroundAltColor: Int,
    val bodyTextColor: Int,
    val titleTextColor: Int,
    val subTitleTextColor: Int,
    val labelTextColor: Int,
    val lineColor: Int,
    val borderColor: Int,
    val shouldDisplayedPoweredByMetamap: Boolean,
) : Parcelable {

    /**
     * The toolbar takes the screens' background colour.
     */
    val toolbarColor: Int get() = backgroundColor

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as 1 or 0; the thirteen colour ints between them follow the constructor
     * order that createFromParcel's list indices depend on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasAccentColor) 1 else 0)
        out.writeInt(accentColor)
        out.writeInt(errorColor)
        out.writeInt(warningColor)
        out.writeInt(successColor)
        out.writeInt(progressBarColor)
        out.writeInt(backgroundColor)
        out.writeInt(backgroundAltColor)
        out.writeInt(bodyTextColor)
        out.writeInt(titleTextColor)
        out.writeInt(subTitleTextColor)
        out.writeInt(labelTextColor)
        out.writeInt(lineColor)
        out.writeInt(borderColor)
        out.writeInt(if (shouldDisplayedPoweredByMetamap) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AppearanceData> {
        override fun createFromParcel(parcel: Parcel): AppearanceData {
            val hasAccentColor = parcel.readInt() != 0
            val list = mutableListOf<Int>()
            // Reads the thirteen colours into a list, so index 0 is accentColor and index 12 is
            // borderColor; changing this count without changing the writer shifts every later
            // value.
            repeat(13) {
                list.add(parcel.readInt())
            }
            // The final flag is read inside this call, after the loop, so it takes the fifteenth
            // int, and any nonzero value means true.
            return AppearanceData(
                hasAccentColor = hasAccentColor,
                accentColor = list[0],
                errorColor = list[1],
                warningColor = list[2],
                successColor = list[3],
                progressBarColor = list[4],
                backgroundColor = list[5],
                backgroundAltColor = list[6],
                bodyTextColor = list[7],
                titleTextColor = list[8],
                subTitleTextColor = list[9],
                labelTextColor = list[10],
                lineColor = list[11],
                borderColor = list[12],
                shouldDisplayedPoweredByMetamap = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AppearanceData?> {
            return arrayOfNulls(size)
        }
    }
}
