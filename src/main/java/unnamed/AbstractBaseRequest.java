/*
 * Abstract request base that passes null and zero to the ResponseBase constructor; DEFAULT_FLAGS
 * is zero.
 */
package unnamed;

public abstract class AbstractBaseRequest extends ResponseBase implements RemoteServiceInterface {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   protected AbstractBaseRequest() {
      super(null, 0);
   }
}
