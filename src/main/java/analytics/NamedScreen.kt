package analytics

/**
 * A screen that carries its own analytics name.
 */
interface NamedScreen {
    val name: String
}
