/*
 * Fields read from a document, all required non-null strings except documentId, which may be null;
 * dates stay plain strings, with no parsing here.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class DocumentFields(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val fullName: String,
    val documentNumber: String,
    val dateOfBirth: String,
    val issuedAt: String,
    val validUntil: String,
    val issuingCountry: String,
    val nationality: String,
    val gender: String,
    val documentId: String?
)
