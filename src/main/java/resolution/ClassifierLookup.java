/*
 * Lookup contract over Kotlin reflection descriptors: a subtype test by qualified type and
 * supertype name, the supertypes of a type, and the class descriptor for a ClassId.
 */
package resolution;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassifierLookup {
    boolean isSubtype(FqName type, Name supertype);

    Collection getSupertypes(FqName type);

    ClassDescriptor getClassifier(ClassId id);
}
