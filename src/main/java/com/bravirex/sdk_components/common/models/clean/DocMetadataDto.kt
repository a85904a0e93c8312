/*
 * A serializable holder for a document's optional taxpayer number.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.serialization.Serializable

@Serializable
class DocMetadataDto(
  val taxpayerNumber: String?
)
