/*
 * Key whose instances are all equal to each other; the hash depends only on the class object, so
 * it agrees with equals.
 */
package unnamed;

import java.util.Arrays;

public final class MarkerKey implements Marker {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{MarkerKey.class});
    }
}
