package resolution;

import java.util.Collection;

import descriptors.Classifier;
import naming.ClassIdentifier;
import naming.QualifiedName;
import naming.SimpleName;

/**
 * Looks up classifiers and their supertypes by name or identifier.
 */
public interface ClassifierLookup {
    boolean isSubtype(QualifiedName type, SimpleName supertype);

    Collection getSupertypes(QualifiedName type);

    Classifier getClassifier(ClassIdentifier id);
}
