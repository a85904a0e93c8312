/*
 * A serializable signals type with no properties, so it encodes with no fields.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

@Serializable
internal class CarrierData
