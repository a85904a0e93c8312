package app.ui.clicks

/**
 * Both fields are optional; an item click does nothing when wrappedItem is null.
 * Item type 2 is a country row, type 1 a section title.
 */
data class ItemWrapper(
    val type: Int,
    val wrappedItem: Any? = null,
    val title: String? = null
) {
    constructor(wrappedItem: Any? = null, title: String? = null) :
            this(if (wrappedItem != null) 2 else 1, wrappedItem, title)
}
