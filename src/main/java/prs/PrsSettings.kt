package prs

/**
 * Entries are nullable, so anyone reading this list must handle null input ids.
 */
data class PrsSettings(
    val inputs: List<String?>
)
