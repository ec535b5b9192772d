/*
 * Abstract holder for one static HashMap with raw types, shared across the whole process.
 */
package unnamed;

import java.util.HashMap;

public abstract class RegistryHolder {
    public static final HashMap entries = new HashMap();
}
