package util

/** Joins two strings through the given builder, appending to what it already holds. */
object StringConcat {
    @JvmStatic
    fun concat(prefix: String, value: String, builder: StringBuilder): String =
        builder.append(prefix).append(value).toString()
}
