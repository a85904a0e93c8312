/*
 * Holds one shared map whose entries are dropped once their keys become weakly reachable;
 * WeakHashMap itself is unsynchronized.
 */
package app.registry2;

import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final WeakHashMap entries = new WeakHashMap<>();
}
