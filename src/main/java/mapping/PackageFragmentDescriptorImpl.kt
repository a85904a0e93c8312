package mapping

import descriptors.ModuleDescriptor
import fragments.PackageFragmentBase
import naming.ItemHolder
import scopes.MemberScope

class PackageFragmentDescriptorImpl(
    module: ModuleDescriptor,
    fqName: ItemHolder,
    val kind: Int
) : PackageFragmentBase(module, fqName) {
    /**
     * Every kind yields an empty scope, so this fragment exposes no members.
     */
    override fun getMemberScope(): MemberScope =
        when (kind) {
            0 -> MemberScope.Empty
            else -> MemberScope.Empty
        }
}
