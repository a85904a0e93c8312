/*
 * Maps between Java class names and Kotlin built-in classes, turns read-only built-in collections
 * into their mutable counterparts, and lets a depth-first search walk a classifier's direct
 * supertypes.
 */
package mapping

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.DFS

object MutableReadOnlyMapper : DFS.Neighbors<Any?> {
    /**
     * Any argument that is not a ClassifierDescriptor fails the cast, and supertypes whose
     * constructor has no declaration descriptor are skipped.
     */
    override fun getNeighbors(classDescriptor: Any?): Iterable<*> =
            (classDescriptor as ClassifierDescriptor).getTypeConstructor().getSupertypes().mapNotNull { it.getConstructor().getDeclarationDescriptor() }

    fun mapToBuiltInClass(klass: FqName, builtIns: KotlinBuiltIns): ClassDescriptor? =
        JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(klass)?.let {
            builtIns.getBuiltInClassByFqName(it.asSingleFqName())
        }

    fun toMutableClass(classDescriptor: ClassDescriptor): ClassDescriptor {
        val fqName = DescriptorUtils.getFqName(classDescriptor)
        // Passing a class that is already mutable, or is not a collection, throws instead of
        // returning null.
        val kotlinClassId = JavaToKotlinClassMap.INSTANCE.readOnlyToMutable(fqName) ?: throw IllegalArgumentException("Given class $classDescriptor is not a read-only collection")
        return DescriptorUtilsKt.getBuiltIns(classDescriptor).getBuiltInClassByFqName(kotlinClassId)
    }
}
