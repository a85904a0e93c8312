/*
 * A typed key identified only by its name. Equality needs the same runtime class and an equal
 * name, so keys with the same name are equal whatever T is.
 */
package app.util3

public class AttributeKey<T : Any> public constructor(public val name: String) {

    init {
        // An empty name throws IllegalStateException at construction.
        if (name.length == 0) throw IllegalStateException("Name can't be blank")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || (this as Any)::class != other::class) return false

        other as AttributeKey<*>

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String = "AttributeKey: $name"
}
