/*
 * Process-wide raw map, shared through a static field, that keeps its entries in insertion order.
 */
package app.registry;

import java.util.LinkedHashMap;

public abstract class ComponentRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
