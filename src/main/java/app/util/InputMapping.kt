package app.util

import app.joinroom.InputProcessedResponse
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputData
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputStatus

/**
 * Turns the inputs the backend reports into the program's inputs; an entry without an id is
 * dropped, and a status code that matches no InputStatus becomes null.
 */
internal fun toInputList(responses: List<InputProcessedResponse>): List<Input> =
    responses.mapNotNull { response ->
        val id = response.id ?: return@mapNotNull null
        Input(
            id = id,
            status = InputStatus.entries.firstOrNull { it.statusCode == response.status },
            group = response.group,
            inputData = response.data?.let { InputData(countryCode = it.countryCode) },
            error = response.error?.code?.let { InputError(it, response.optional ?: false, null) },
        )
    }
