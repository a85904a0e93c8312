package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import lorrirex.MultiParcelCreator

/**
 * [MetamapLanguage] is an enum class that represents the available languages in the UI.
 *
 * @param id The ISO 639-1 code of the language
 *
 * @see MetamapLanguage.GERMAN
 * @see MetamapLanguage.ENGLISH
 * @see MetamapLanguage.SPANISH
 * @see MetamapLanguage.FRENCH
 * @see MetamapLanguage.ITALIAN
 * @see MetamapLanguage.PORTUGUESE
 * @see MetamapLanguage.RUSSIAN
 * @see MetamapLanguage.TURKISH
 * @see MetamapLanguage.POLISH
 * @see MetamapLanguage.THAI
 */
@Keep
enum class MetamapLanguage(internal val id: String) : Parcelable {
    GERMAN("de"),
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    TURKISH("tr"),
    POLISH("pl"),
    THAI("th"),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant's name, not id, so the creator must map the name back to a constant.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(3)
    }
}
