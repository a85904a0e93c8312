package resolution;

import naming.QualifiedName;

public abstract class PlatformDependentIds {
    /**
     * Fully qualified name of the PlatformDependent annotation, kept as a shared constant.
     */
    public static final QualifiedName platformDependentId = new QualifiedName("kotlin.internal.PlatformDependent");
}
