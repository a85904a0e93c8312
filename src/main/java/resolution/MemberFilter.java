/*
 * Predicate that decides whether a declaration of a given owner class passes a filter.
 */
package resolution;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface MemberFilter {
    boolean matchesFilter(ClassDescriptor owner, DeclarationDescriptor declaration);
}
