package app.joinroom

import kotlinx.serialization.Serializable

/**
 * One input of the join-room payload; every field may be absent.
 */
@Serializable(with = InputProcessedResponseSerializer::class)
data class InputProcessedResponse(
    val id: String? = null,
    val status: Int? = null,
    val group: Int? = null,
    val optional: Boolean? = null,
    val data: InputProcessedData? = null,
    val error: InputProcessedError? = null,
) {
    // Used by the serializer; every element is optional, so the seen bits need no check.
    internal constructor(
        seen1: Int,
        id: String?,
        status: Int?,
        group: Int?,
        optional: Boolean?,
        data: InputProcessedData?,
        error: InputProcessedError?,
    ) : this(id, status, group, optional, data, error)
}
