package prs

/**
 * Entries are nullable, so anyone reading this list must handle null products.
 */
data class PrsSettings(
    val inputs: List<PrsProduct?>
)
