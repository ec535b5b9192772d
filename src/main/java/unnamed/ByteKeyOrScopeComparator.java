/*
 * Orders objects one of two ways, chosen by the kind byte: kind 0 compares Map.Entry objects by
 * their keys, and any other kind compares Scope objects by their d fields.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import java.util.Map;

public final class ByteKeyOrScopeComparator implements Comparator {
    public final byte kind;

    public ByteKeyOrScopeComparator(byte b) {
        this.kind = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope;
        switch (this.kind) {
            case (byte) 0:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                Object key = entry.getKey();
                Object key2 = entry2.getKey();
                // Keys must be mutually Comparable. A null first key throws NullPointerException,
                // and inputs that don't match the chosen kind fail their casts.
                return ((Comparable) key).compareTo((Comparable) key2);
            default:
                scope = (Scope) obj;
                return scope.d.compareTo(((Scope) obj2).d);
        }
    }
}
