/*
 * Abstract base that passes null and zero to its superclass; flags default to zero.
 */
package unnamed;

public abstract class BaseFeature extends ResponseBase implements Feature {
    public static final int DEFAULT_FLAGS;

    protected BaseFeature() {
        super(null, 0);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
