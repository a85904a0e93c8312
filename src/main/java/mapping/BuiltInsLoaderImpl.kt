/*
 * Provides package fragments only for Kotlin built-in packages, reading their serialized metadata
 * from bundled resources and reporting every other package as absent.
 */
package mapping

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class BuiltInsLoaderImpl(
    storageManager: StorageManager,
    finder: KotlinMetadataFinder,
    module: ModuleDescriptorImpl
) : AbstractDeserializedPackageFragmentProvider(storageManager, finder, module) {
    override fun findPackage(fqName: FqName): DeserializedPackageFragment? {
        // Names outside the built-ins root give null with no lookup. Inside it, the name is mapped
        // to a resource path, and the result is null if nothing is found there.
        val c = if (!fqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) null else BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(fqName) 
            .let { filename -> BuiltInsResourceLoader().loadResource(filename) }
        // A loaded resource becomes a fragment bound to this provider's storage manager and
        // module; a missing resource yields null.
        return if (c != null) (BuiltInsPackageFragmentImpl.Companion as BuiltInsPackageFragmentImpl.Companion).create(fqName, storageManager, moduleDescriptor, c, false) else null
    }
}
