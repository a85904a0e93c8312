/*
 * Wraps a string whose equality ignores case and whose hash is taken once from its root-locale
 * lowercase form, so "ABC" and "abc" are equal and share a hash.
 */
package app.util3

import java.util.Locale

public class CaseInsensitiveString(public val content: String) {
    public val contentHash: Int = content.lowercase(Locale.ROOT).hashCode()

    public override fun equals(other: Any?): Boolean {
        // Anything that is not a CaseInsensitiveString, null included, compares unequal.
        return content.equals((other as? CaseInsensitiveString)?.content ?: return false, true)
    }

    override fun hashCode(): Int {
        return contentHash
    }

    override fun toString(): String = content
}
