/*
 * Holds the fully qualified name kotlin.internal.PlatformDependent as a shared constant.
 */
package resolution;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformDependentIds {
    public static final FqName platformDependentId = new FqName("kotlin.internal.PlatformDependent");
}
