package country.selection

import com.bravirex.sdk_components.common.models.clean.Document

/**
 * Remembers, for the running flow, the documents the user picked, so the consent screen can tell
 * whether a credit check applies to one of them.
 */
internal class IxveNiaRuntimeRepo {
    val documents: MutableList<Document> = mutableListOf()
}
