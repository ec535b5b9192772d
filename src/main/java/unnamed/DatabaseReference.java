package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Ağaçta bir yol (ör. firmalar/<firmaKodu>/kuryeler/<tel>): okuma ve dinleme QuerySpec'ten,
 * yazma ApiRequest2'den (yazım kuyruğu) gelir.
 */
public class DatabaseReference extends ApiRequest2 {
    public DatabaseReference(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * The child is a plain path: any query on this reference does not carry over.
     */
    @Override
    public DatabaseReference child(String childPath) {
        return new DatabaseReference(super.child(childPath).segments, null);
    }

    @Override
    public DatabaseReference push() {
        // The new key's path is rewrapped with no query, like child.
        return new DatabaseReference(super.push().segments, null);
    }

    /**
     * Same write as setValue; value() below is another name for it.
     */
    public final PendingWrite set(Object value) {
        return setValue(value);
    }

    public final PendingWrite value(Object value) {
        return setValue(value);
    }

    /**
     * Same as addListener; addValueListener below is another name for it.
     */
    public final void addValueEventListener(ResultListener listener) {
        addListener(listener);
    }

    public final void addValueListener(ResultListener listener) {
        addListener(listener);
    }
}
