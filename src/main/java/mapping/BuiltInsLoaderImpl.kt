package mapping

import app.ui.util.StorageConstants
import app.wrapper.ValueWrapper
import builtins.StandardNames
import factory.PackageFactory
import naming.ItemHolder
import serialization.BuiltInsResources
import serialization.PackageFragmentDescriptor
import serialization.ResourceLoader

class BuiltInsLoaderImpl(
    storageManager: StorageConstants,
    finder: ValueWrapper,
    module: kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2
) : kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2(storageManager, finder, module) {
    override fun d(fqName: ItemHolder): PackageFragmentDescriptor? {
        // Only names under the built-ins package are looked up, and other names return null
        // without loading resources.
        val c = if (!fqName.startsWith(StandardNames.builtInsPackageName)) null else BuiltInsResources.path(fqName) 
            .let { filename -> ResourceLoader.load(filename) }
        // A null resource result also yields no package.
        return if (c != null) PackageFactory.createPackage(fqName, a, b, c) else null
    }
}
