/*
 * Adds nothing to ReflectiveBase; its constructor may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveMemberWrapper extends ReflectiveBase {

   public ReflectiveMemberWrapper(Class type) throws NoSuchMethodException {
      super(type);
   }
}
