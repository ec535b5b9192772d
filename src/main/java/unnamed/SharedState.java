/*
 * Static state shared through one lock object, an int counter and a ready flag.
 */
package unnamed;

public abstract class SharedState {

    public static final Object LOCK = new Object();

    public static int count;

    public static boolean ready;
}
