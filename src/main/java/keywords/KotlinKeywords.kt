package keywords

/**
 * Kotlin's hard keywords: names that must be backquoted to be used as identifiers.
 */
object KotlinKeywords {
    @JvmField
    val HARD_KEYWORDS: Set<String> = setOf(
        "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
        "interface", "is", "null", "object", "package", "return", "super", "this", "throw",
        "true", "try", "typealias", "typeof", "val", "var", "when", "while"
    )
}
