/*
 * Holds a volatile shared ServiceComponent reference alongside a static lock object.
 */
package unnamed;

public abstract class SingletonHolder2 {
    public static volatile ServiceComponent INSTANCE = null;
    public static final Object LOCK = new Object();
}
