/*
 * Holds one global boolean switch, shared statically and false until assigned.
 */
package unnamed;

public abstract class FeatureFlags {
   public static boolean enabled;
}
