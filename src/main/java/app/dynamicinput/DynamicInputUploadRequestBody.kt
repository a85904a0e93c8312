package app.dynamicinput

import app.document.dynamicinput.DynamicInputUpdateRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Body of the dynamic-user-inputs PATCH: the input id, the verification, the answers and the
 * step's group.
 */
@Serializable(with = DynamicInputUploadRequestBodySerializer::class)
internal data class DynamicInputUploadRequestBody(
    val inputId: String,
    val verificationId: String,
    val data: DynamicInputUpdateRequest,
    val group: Int,
) {
    /**
     * The input id is always "dynamic-user-inputs".
     */
    constructor(verificationId: String, data: DynamicInputUpdateRequest, group: Int) :
        this("dynamic-user-inputs", verificationId, data, group)

    // Used by the serializer; all four elements are required.
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    internal constructor(seen1: Int, inputId: String?, verificationId: String?, data: DynamicInputUpdateRequest?, group: Int) :
        this(inputId.orEmpty(), verificationId.orEmpty(), data ?: throw MissingFieldException("data", DynamicInputUploadRequestBodySerializer.descriptor.serialName), group) {
        if (15 != (seen1 and 15)) {
            throwMissingFieldException(seen1, 15, DynamicInputUploadRequestBodySerializer.descriptor)
        }
    }
}
