package mapping

import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import naming.ItemHolder
import resolve.DescriptorUtils
import utils.ClassMapper

object MutableReadOnlyMapper : ClassMapper {
    /**
     * Neighbours are the direct supertypes; any other argument type makes the cast throw.
     */
    override fun getNeighbors(classDescriptor: Any): Iterable<*> =
            (classDescriptor as ClassifierDescriptor).getTypeConstructor().getSupertypes() as Iterable<*>

    fun mapToBuiltInClass(klass: ItemHolder, builtIns: KotlinBuiltIns): ClassDescriptor? =
        JavaToKotlinClassMap.javaToKotlin[klass.toUnsafe()]?.let {
            builtIns.i(it.asSingleFqName())
        }

    fun toMutableClass(classDescriptor: ClassDescriptor): ClassDescriptor {
        val fqName = DescriptorUtils.getFqName(classDescriptor)
        // Classes missing from readOnlyToMutable throw IllegalArgumentException.
        val kotlinClassId = JavaToKotlinClassMap.readOnlyToMutable[fqName] ?: throw IllegalArgumentException("Given class $classDescriptor is not a read-only collection")
        return kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(classDescriptor).i(kotlinClassId)
    }
}
