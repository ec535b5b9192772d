package unnamed;

import java.util.Arrays;

/**
 * Every DefaultSettings equals every other one, and hashCode is the same fixed value for all of
 * them. This keeps equals and hashCode consistent.
 */
public final class DefaultSettings implements ClientOptions {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultSettings)) {
            return false;
        }
        // Only null constants are compared, so this is always true once the type matches.
        return Equality2.equalsNullSafe(null, null)
                && Equality2.equalsNullSafe(null, null)
                && Equality2.equalsNullSafe(null, null)
                && Equality2.equalsNullSafe(null, null)
                && Equality2.equalsNullSafe(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[9];
        Boolean no = Boolean.FALSE;
        values[0] = no;
        values[1] = no;
        values[2] = null;
        values[3] = no;
        values[4] = no;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
