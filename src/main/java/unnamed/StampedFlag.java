/*
 * Plain mutable holder pairing a boolean with a long timestamp.
 */
package unnamed;

public final class StampedFlag {

   public boolean enabled;
   public long timestamp;
}
