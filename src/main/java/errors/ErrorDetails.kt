package errors

/**
 * A translated error text from the backend: the heading and the explanation under it.
 */
data class ErrorDetails(val title: String, val description: String)
