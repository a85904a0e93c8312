package docutils

import com.bravirex.sdk_components.common.models.clean.Document

/**
 * A document captured on one side only.
 */
fun Document.isSingleSided(): Boolean = !hasTwoPages
