package naming

/**
 * A simple (unqualified) name.
 */
class Name(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}
