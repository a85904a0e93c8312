package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Descriptor of a class for the hand-written serializers: its serial name and its elements in
 * order, each added with addElement. The element descriptors come from the serializer's
 * childSerializers(), read on first use. Stands in for the library's own class of this name,
 * which only generated code may use.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
open class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>? = null,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = BooleanArray(elementsCount)
    private val childDescriptors by lazy {
        generatedSerializer?.childSerializers()?.map { it.descriptor } ?: emptyList()
    }

    fun addElement(name: String, isOptional: Boolean = false) {
        optional[names.size] = isOptional
        names.add(name)
    }

    override val kind: SerialKind get() = StructureKind.CLASS

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int =
        names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
