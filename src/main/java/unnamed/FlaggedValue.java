/*
 * Immutable pair of an arbitrary value and a boolean flag, both set once.
 */
package unnamed;

public final class FlaggedValue {
    public final boolean flag;
    public final Object value;

    public FlaggedValue(Object value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }
}
