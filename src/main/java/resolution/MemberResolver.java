package resolution;

import java.util.Collection;

import descriptors.Classifier;
import naming.SimpleName;

/**
 * Resolves members, constructors, properties and nested declarations of a classifier; the first
 * method also takes a name filter.
 */
public interface MemberResolver {
    Collection resolveMembers(SimpleName nameFilter, Classifier owner);

    Collection resolveConstructors(Classifier owner);

    Collection resolveProperties(Classifier owner);

    Collection resolveNested(Classifier owner);
}
