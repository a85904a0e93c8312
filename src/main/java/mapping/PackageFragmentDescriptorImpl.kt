/*
 * Creates a package fragment for a module and name whose member scope is always empty, whatever
 * kind value it is given.
 */
package mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class PackageFragmentDescriptorImpl(
    module: ModuleDescriptor,
    fqName: FqName,
    val kind: Int
) : kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl(module, fqName) {
    override fun getMemberScope(): MemberScope =
        when (kind) {
            0 -> MemberScope.Empty.INSTANCE
            else -> MemberScope.Empty.INSTANCE
        }
}
