/*
 * Exposes one SharedService, created when the class is initialized and shared through a static
 * final field.
 */
package unnamed;

public abstract class ServiceHolder2 {
    public static final SharedService sharedInstance = new SharedService();
}
