/*
 * Holds a mutable item list plus first and last timestamps, both starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaceBuffer {

    public final ArrayList items = new ArrayList();
    public long firstTimestamp = 0;
    public long lastTimestamp = 0;
}
