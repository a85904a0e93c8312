/*
 * Replaces each input's label with a country-specific one fetched through the repository, matched
 * by input id. On success it builds a new list in the original order: dropdown, text and date
 * inputs become copies carrying the looked-up label, and image inputs pass through unchanged. On
 * failure it returns the given list as it is, so callers always get a usable list and never see
 * the error.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.domain.usecase

import result.ApiFailure
import result.ApiSuccess
import app.dynamicinput.DynamicInputRepository
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto

internal class GetLocalizedLabelsUseCase(
    private val repo: DynamicInputRepository,
) {
    suspend operator fun invoke(
        items: List<BaseDynamicInputDto>,
        country: String
    ) : List<BaseDynamicInputDto> {
        val result = repo.dynamicInputAPI.getLocalizedLabels(country)
        result.toString()
        val newList = mutableListOf<BaseDynamicInputDto>()

        when(result) {
            is ApiSuccess<Map<String, String>> -> {
                val localizedLabels = result.value

                items.forEach {
                    // An id absent from the map keeps its current label, e.g. a map holding only
                    // "dob" relabels just the input whose id is "dob".
                    val label = localizedLabels[it.id] ?: it.label

                    when(it) {
                        is DynamicInputDropdownDto -> newList.add(it.copy(label = label))
                        is DynamicInputEditTextDto -> newList.add(it.copy(label = label))
                        is DynamicInputDateDTO -> newList.add(it.copy(label = label))
                        is DynamicInputImageDto -> newList.add(it)
                    }
                }
                return newList
            }

            is ApiFailure -> {
                return items
            }
        }
    }
}
