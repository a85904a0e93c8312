/*
 * Holds icon and translation URIs as strings; params may be null.
 */
package prs

data class PrsStep(
    val iconUri: String,
    val translationsUri: String,
    val params: String?
)
