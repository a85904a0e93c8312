package utils

import kotlinx.serialization.serializer
import kotlin.reflect.KClass

internal object ClassUtils {
    /**
     * The serial name of a @Serializable class, which names its state in analytics events.
     */
    fun render(type: KClass<*>): String = serializer(type.java).descriptor.serialName
}
