package mapping

import naming.ClassName

/**
 * Links one Java class to its Kotlin read-only and mutable counterparts.
 */
data class PlatformMutabilityMapping(
    val javaClass: ClassName,
    val kotlinReadOnly: ClassName,
    val kotlinMutable: ClassName
)
