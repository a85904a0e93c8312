package resolution;

import declarations.Declaration;
import descriptors.Classifier;

/**
 * Decides whether a declaration of the given owner is kept.
 */
public interface MemberFilter {
    boolean matchesFilter(Classifier owner, Declaration declaration);
}
