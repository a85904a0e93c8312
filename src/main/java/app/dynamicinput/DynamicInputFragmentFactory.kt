/*
 * Packs a document's dynamic inputs and its identifying details into a Bundle and pairs that
 * Bundle with the dynamic-input navigation destination. The inputs are stored twice: as the
 * original array and as a list of DynamicInputItem rows that wrap copies. The receiving screen
 * must read back the same string keys used here.
 */
package app.dynamicinput

import android.os.Bundle
import motion.ViewUtils.sharedPreferenceManager
import navigation.DynamicInputFragment2
import preferences.SharedPreferenceManager
import app.resources.ViewIds
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto

object DynamicInputFragmentFactory {
    fun createArgs(dynamicInputs: Array<BaseDynamicInputDto>,
                   documentBelongsToCountry: String?, documentName: String, documentGroupId: Int,
                   documentType:String
    ): DynamicInputFragment2 {
        val dynamicInputFragment = ViewIds.toDynamicInputFragment
        val args = Bundle().apply {
            putParcelableArray(
                "ARG_ORIGINAL_DYNAMIC_INPUT_DATA",
                dynamicInputs
            )
            // The form's rows, edited in place: a field that must be filled starts invalid while it is empty.
            putParcelableArrayList("ARG_MODIFIED_DYNAMIC_INPUT_DATA", ArrayList(dynamicInputs.map { dto ->
                DynamicInputItem(dto.copy(), dto.dynamicInputRequired != true || !dto.value.isNullOrEmpty())
            }))
            // Falls back to the default language both when no language preference is stored and
            // when the stored value is null.
            putString(
                "ARG_LANGUAGE",
                sharedPreferenceManager.preferences.getString(
                    "language",
                    SharedPreferenceManager.defaultLanguage()
                )
                    ?: SharedPreferenceManager.defaultLanguage()
            )
            putString("DocumentName", documentName)
            // The country may be null and is then stored as a null string.
            putString("DocumentBelongsToCountry", documentBelongsToCountry)
            putString("documentType", documentType)
            putInt("documentGroupId", documentGroupId)
        }
        return DynamicInputFragment2(dynamicInputFragment, args)
    }
}
