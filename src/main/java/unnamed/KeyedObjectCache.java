/*
 * Keeps PlaceBuffer objects in a SparseArray keyed by int and creates each one the first time it
 * is requested.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class KeyedObjectCache {
    public SparseArray items;
    public int size;
    public Set keys;

    /**
     * Repeated calls with the same i return the same buffer. items must already be set, because
     * this method never creates it. size and keys are not touched here.
     */
    public final PlaceBuffer getOrCreateEntry(int i) {
        SparseArray sparseArray = this.items;
        PlaceBuffer placeBuffer = (PlaceBuffer) sparseArray.get(i);
        if (placeBuffer != null) {
            return placeBuffer;
        }
        PlaceBuffer placeBuffer2 = new PlaceBuffer();
        sparseArray.put(i, placeBuffer2);
        return placeBuffer2;
    }
}
