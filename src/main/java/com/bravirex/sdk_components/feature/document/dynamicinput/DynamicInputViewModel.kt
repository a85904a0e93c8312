/*
 * Holds the state of a dynamic-input form that was started from saved-state arguments. When
 * created, it swaps localized labels onto the editable rows. On submit, it pairs each original
 * entry with its edited entry, turns the pairs into a field map and sends that map through the
 * repository. sendState moves from IdleState to DynamicInputLoadingState and then to the
 * repository's result. getAnalyticsRequestBody works only after the first call to
 * sendDynamicInputData.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.feature.document.dynamicinput.domain.usecase.GetLocalizedLabelsUseCase
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import app.dynamicinput.DynamicInputItem
import dynamicinputdata.DynamicInputLoadingState
import app.state2.IdleState
import app.dynamicinput.DynamicInputRepository
import app.document.dynamicinput.DynamicInputExtractedData
import app.document.dynamicinput.DynamicInputUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefetch.PrefetchDataHolder

internal class DynamicInputViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val dynamicInputRepo: DynamicInputRepository,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val getLocalizedLabelsUseCase: GetLocalizedLabelsUseCase
) : ViewModel() {
    private val mutableSendState = MutableStateFlow<Any>(IdleState.instance)
    /**
     * Exposes the same flow object as mutableSendState, so readers see every state change.
     */
    val sendState: MutableStateFlow<Any> = mutableSendState

    /**
     * Set only by sendDynamicInputData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestBodyForAnalytics: DynamicInputUpdateRequest
        private set

    /**
     * A missing language argument makes construction throw.
     */
    val language = savedStateHandle.get<String>("ARG_LANGUAGE")!!
    val modifiedDynamicInputData = savedStateHandle.getLiveData<List<DynamicInputItem>>("ARG_MODIFIED_DYNAMIC_INPUT_DATA")

    init {
        // The looked-up labels go onto the form's rows; the values entered meanwhile stay.
        viewModelScope.launch(Dispatchers.Default) {
            val localized = getLocalizedLabelsUseCase(savedStateHandle.get<Array<BaseDynamicInputDto>>("ARG_ORIGINAL_DYNAMIC_INPUT_DATA")!!.toList(), language)
            // If two entries share an id, the later label wins.
            val labels = localized.associate { it.id to it.label }
            withContext(Dispatchers.Main) {
                // Runs on Main so the LiveData is set from the main thread; a null list stays
                // null.
                modifiedDynamicInputData.value = modifiedDynamicInputData.value?.map { item ->
                    val label = labels[item.dto.id] ?: item.dto.label
                    // Image entries keep their original label; the other three kinds are copied
                    // with the looked-up label, or with their own label when no translation
                    // exists.
                    item.copy(dto = when (val dto = item.dto) {
                        is DynamicInputDropdownDto -> dto.copy(label = label)
                        is DynamicInputEditTextDto -> dto.copy(label = label)
                        is DynamicInputDateDTO -> dto.copy(label = label)
                        is DynamicInputImageDto -> dto
                    })
                }
            }
        }
    }

    fun getAnalyticsRequestBody(): DynamicInputUpdateRequest {
        // Returns a new object with the same type, fields and skipped flag as the last request
        // that was sent.
        return DynamicInputUpdateRequest(type = requestBodyForAnalytics.type, fields = requestBodyForAnalytics.fields, skipped = requestBodyForAnalytics.skipped)
    }

    fun sendDynamicInputData(progress: Int, type: String, isSkipped: Boolean) {
        // Set synchronously, so observers see loading before the background send starts.
        mutableSendState.value = DynamicInputLoadingState

        val originalData =
            savedStateHandle.get<Array<BaseDynamicInputDto>>("ARG_ORIGINAL_DYNAMIC_INPUT_DATA")!!
                .toList()
        // Throws if the modified list was never set.
        val modifiedData = modifiedDynamicInputData.value!!
        // Image inputs are not part of the submitted fields
        val fields = originalData
            .zip(modifiedData)
            .filter { (source, destination) ->
                source !is DynamicInputImageDto && destination.dto !is DynamicInputImageDto
            }
            .map { (source, destination) ->
                source.id to DynamicInputExtractedData(
                    value = destination.dto.value.orEmpty(),
                    oldValue = source.value.orEmpty(),
                    modified = source.value != destination.dto.value,
                    required = source.isRequired,
                    dynamicInputRequired = source.dynamicInputRequired,
                    label = destination.dto.label
                )
            }
            .toMap()
        requestBodyForAnalytics = DynamicInputUpdateRequest(
            type = type,
            fields = fields,
            skipped = isSkipped
        )

        viewModelScope.launch(Dispatchers.Default) {
            // The repository's result replaces the loading state directly; assigning a StateFlow
            // value from the Default dispatcher is allowed.
            mutableSendState.value = dynamicInputRepo.updateDynamicInput(requestBodyForAnalytics, progress)
        }
    }
}
