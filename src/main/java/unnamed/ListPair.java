/*
 * Holds two ArrayLists together. The fields are final, but the lists themselves can still change.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPair {
    public final ArrayList first;
    public final ArrayList second;

    public ListPair(ArrayList first, ArrayList second) {
        this.first = first;
        this.second = second;
    }
}
