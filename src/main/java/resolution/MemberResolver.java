/*
 * Resolves a class descriptor's members by name, its constructors, its properties and its nested
 * members; each call returns a raw Collection.
 */
package resolution;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberResolver {
    Collection resolveMembers(Name nameFilter, ClassDescriptor owner);

    Collection resolveConstructors(ClassDescriptor owner);

    Collection resolveProperties(ClassDescriptor owner);

    Collection resolveNested(ClassDescriptor owner);
}
