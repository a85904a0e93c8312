/*
 * Turns document field descriptions into typed dynamic-input DTOs and holds the diff callback that
 * the adapter shares. The field type chooses the DTO class: a dropdown, a date, or a free-text
 * field for anything else, including a missing type. Null labels become empty strings, and the
 * input-required flag is parsed from its text form.
 */
package app.dynamicinput

import app.documents.ui.DocumentDiffCallback
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.RowListOptions
import app.joinroom.DocumentFields

object DynamicInputMapper {
    /**
     * One instance, shared by every adapter built through the mapper constructor.
     */
    val documentDiffCallback = DocumentDiffCallback<DynamicInputItem>(2)

    /**
     * Only the exact lowercase words map to a value; "True", "1" or null all give null, which
     * leaves the flag unset.
     */
    fun parseBoolean(str: String?): Boolean? {
        return when (str) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }

    /**
     * Produces one DTO per entry, in the same order, with capacity set from the list size. The
     * type checks are case-sensitive, so "options" or "Date" fall through to a text field.
     */
    fun List<DocumentFields>.toDynamicInputs(): ArrayList<BaseDynamicInputDto> {
        val dynamicInputFields = ArrayList<BaseDynamicInputDto>(this.size)
        forEach { dynamicInputEntry ->

            if (dynamicInputEntry.type.equals("Options")) {
                // type!! cannot fail here because the equals check above matched a non-null
                // string; null options become an empty list.
                dynamicInputFields.add(
                    DynamicInputDropdownDto(
                        dynamicInputEntry.id,
                        dynamicInputEntry.type!!,
                        dynamicInputEntry.options?.map { option ->
                            RowListOptions(
                                label = option.label,
                                value = option.value
                            )
                        } ?: emptyList(),
                        dynamicInputEntry.label ?: "",
                        dynamicInputEntry.value,
                        dynamicInputEntry.required,
                        parseBoolean(dynamicInputEntry.dynamicInputRequired)
                    )
                )

            } else if (dynamicInputEntry.type.equals("date")) {
                dynamicInputFields.add(
                    DynamicInputDateDTO(
                        dynamicInputEntry.id,
                        dynamicInputEntry.value,
                        null,
                        null,
                        dynamicInputEntry.label ?: "",
                        dynamicInputEntry.required,
                        parseBoolean(dynamicInputEntry.dynamicInputRequired))
                )

            } else {
                // A null value becomes empty text and a trailing length of 0; e.g. value "abc"
                // gives 3.
                dynamicInputFields.add(
                    DynamicInputEditTextDto(
                        dynamicInputEntry.id,
                        dynamicInputEntry.value ?: "",
                        null,
                        null,
                        dynamicInputEntry.label ?: "",
                        dynamicInputEntry.required,
                        parseBoolean(dynamicInputEntry.dynamicInputRequired),
                        dynamicInputEntry.value?.length ?: 0)
                )

            }

        }
        return dynamicInputFields
    }


}
