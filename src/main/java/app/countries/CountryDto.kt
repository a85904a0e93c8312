package app.countries

import kotlinx.serialization.Serializable

/**
 * One entry of the "countries.list" socket event: the country's code, name, dialing code, whether
 * the flow supports it, and its document subtypes, if any.
 */
@Serializable
internal data class CountryDto(
    val id: String,
    val name: String,
    val dialingCode: Int,
    val supported: Boolean,
    val documentSubtypes: List<DocumentSubtypeDto>? = null,
)

/**
 * A document subtype of a country, with the label of its id number.
 */
@Serializable
internal data class DocumentSubtypeDto(
    val name: String,
    val idNumberLabel: String,
)
