package app.ui.clicks

/**
 * Both fields are optional; an item click does nothing when wrappedItem is null.
 */
data class ItemWrapper(
    val wrappedItem: Any? = null,
    val title: String? = null
)
