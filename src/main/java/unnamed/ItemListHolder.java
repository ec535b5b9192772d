/*
 * Wraps a non-null list so it can be written into an Android Parcel as field 1, and compares
 * holders by their elements as sets.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ItemListHolder extends ParcelableBase {

    public static final Parcelable.Creator<ItemListHolder> CREATOR = new ParcelableCreator((byte) 19);

    public final List items;

    public ItemListHolder(ArrayList toBeParceled) {
        ArgumentChecks.checkNotNull(toBeParceled);
        this.items = toBeParceled;
    }

    @Override
    public final boolean equals(Object serialized) {
        if (!(serialized instanceof ItemListHolder)) {
            return false;
        }
        List descriptionParcelables = ((ItemListHolder) serialized).items;
        // Mutual containsAll ignores order and repeats, so [a, a, b] equals [b, a].
        return this.items.containsAll(descriptionParcelables) && descriptionParcelables.containsAll(this.items);
    }

    @Override
    public final int hashCode() {
        // Hashing a HashSet of the items drops order and duplicates, which keeps the hash
        // consistent with equals.
        return Arrays.hashCode(new Object[] { new HashSet(this.items) });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The offset returned by beginHeader must be passed to finishHeader after the list is
        // written.
        int outerOffset = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeList(out, 1, this.items);
        ParcelWriter.finishHeader(out, outerOffset);
    }
}
