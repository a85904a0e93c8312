/*
 * Records one Java class together with its read-only and mutable Kotlin counterparts.
 */
package mapping

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class PlatformMutabilityMapping(
    val javaClass: ClassId,
    val kotlinReadOnly: ClassId,
    val kotlinMutable: ClassId
)
