/*
 * Holds a list of ParcelableTriple entries. It can turn them into a JSON array of rows or write
 * them into a Parcel as field 1. Equality and hashing treat the list as a set, so order and
 * repeats do not matter. A null list is allowed throughout: toJson gives an empty array, and two
 * null lists are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class UvmEntries extends ParcelableBase {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UvmEntries> CREATOR = new ParcelCreator((byte)20);
    public final List entries;

    public UvmEntries(ArrayList entries) {
        this.entries = entries;
    }

    public final JSONArray toJson() {
        JSONArray entry = new JSONArray();
        List list = this.entries;
        if (list == null) {
            return entry;
        }
        try {
            // Each entry becomes a three-value JSONArray stored at its own index. Every element is
            // cast to ParcelableTriple.
            for (int i = 0; i < list.size(); i++) {
                ParcelableTriple pt = (ParcelableTriple)list.get(i);
                JSONArray row = new JSONArray();
                row.put(pt.minor);
                row.put(pt.major);
                row.put(pt.minor);
                entry.put(i, row);
            }
            return entry;
        } catch (JSONException e) {
            // The null return is reached only if throwRuntime returns instead of throwing.
            MessagingCompat.throwRuntime("Error encoding UvmEntries to JSON object", e);
            return null;
        }
    }

    @Override public final boolean equals(Object obj) {
        if (!(obj instanceof UvmEntries)) {
            return false;
        }
        List otherList = ((UvmEntries)obj).entries;
        List list = this.entries;
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null) {
            return false;
        }
        // Only membership is checked, so [a, a, b] equals [b, a].
        return list.containsAll(otherList) && otherList.containsAll(list);
    }

    @Override public final int hashCode() {
        Object[] values = new Object[1];
        List list = this.entries;
        // Hashing a HashSet of the entries lets lists that equals accepts, differing only in order
        // or repeats, produce the same hash.
        values[0] = list == null ? null : new HashSet(list);
        return Arrays.hashCode(values);
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position lets endHeader close the block after the list is written.
        int startPosition = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.entries);
        ParcelWriter.endHeader(dest, startPosition);
    }
}
