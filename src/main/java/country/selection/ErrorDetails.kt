/*
 * Groups a title and a subtitle string into one value with data-class equality.
 */
package country.selection

internal data class ErrorDetails(
    val title: String,
    val subtitle: String
)
