/*
 * Wraps a PendingIntent so it can be written into a Parcel as field 1 of a headered block, with
 * CREATOR as its Parcelable creator. Equality and hashing depend only on the wrapped intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Bir {@link PendingIntent} nesnesini taşıyan ayrıştırılabilir kapsayıcı.
 */
public final class PendingIntentHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new ParcelCreator3((byte) 19);

    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        Assertions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PendingIntentHolder)) {
            return false;
        }
        PendingIntentHolder pendingIntentHolder = (PendingIntentHolder) other;
        return ObjectEquality.equalsNullSafe(this.pendingIntent, pendingIntentHolder.pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // The position returned here must be passed to endHeader after all fields are written, so
        // any new field belongs between these two calls.
        int headerPosition = ParcelWriter.beginHeader(out, 20293);
        // The caller's Parcel flags i are forwarded along with the intent.
        ParcelWriter.writeValue(out, 1, this.pendingIntent, i);
        ParcelWriter.endHeader(out, headerPosition);
    }
}
