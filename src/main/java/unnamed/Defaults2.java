/*
 * Exposes one CornerPathBuilder, created at class initialization and shared by every caller.
 */
package unnamed;

public abstract class Defaults2
{
    public static final CornerPathBuilder SHARED;
    
    static {
        SHARED = new CornerPathBuilder();
    }
}
