package taxpayer

import kotlinx.serialization.Serializable

/**
 * The taxpayer number a national id carries, sent as the document's additional info.
 */
@Serializable
data class TaxpayerInfo(val taxpayerNumber: String)
