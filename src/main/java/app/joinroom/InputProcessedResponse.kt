package app.joinroom

import kotlinx.serialization.Serializable

/**
 * One input of the join-room payload; every field may be absent.
 */
@Serializable
data class InputProcessedResponse(
    val id: String? = null,
    val status: Int? = null,
    val group: Int? = null,
    val optional: Boolean? = null,
    val data: InputProcessedData? = null,
    val error: InputProcessedError? = null,
)
