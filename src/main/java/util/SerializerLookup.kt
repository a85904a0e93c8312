package util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

internal object SerializerLookup {
    /**
     * The serializer of a @Serializable class, typed for events whose data class is chosen at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializerFor(type: KClass<*>): KSerializer<Any?> = serializer(type.java) as KSerializer<Any?>
}
