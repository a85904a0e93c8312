/*
 * Holds the optional e-signature templates and acceptance criteria, both null by default, and is
 * encoded and decoded through ElectronicSignatureResponseSerializer.
 */
package app.joinroom

import com.bravirex.sdk_components.common.models.socket.response.join_room.ElectronicSignatureTemplatesResponse
import kotlinx.serialization.Serializable

@Serializable(with = ElectronicSignatureResponseSerializer::class)
data class ElectronicSignatureResponse(
    val electronicSignatureTemplatesResponse: ElectronicSignatureTemplatesResponse? = null,
    val acceptanceCriteria: AcceptanceCriteriaResponse? = null
)
