/*
 * Carries a status code and an availability flag through a Parcel. writeToParcel writes them as
 * fields 1 and 2 inside a header, and CREATOR rebuilds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Modül kurulum geri çağrısının sonucu — SafeParcelable veri taşıyıcısı.
 */
public final class ModuleAvailabilityResult extends ParcelableBase {

    public final int statusCode;
    public final boolean available;

    public ModuleAvailabilityResult(final int statusCode, final boolean available) {
        this.statusCode = statusCode;
        this.available  = available;
    }

    public static final Parcelable.Creator<ModuleAvailabilityResult> CREATOR =
        new ParcelCreator2((byte) 26);

    // ─── Parcelable ──────────────────────────────────────────────────────────

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // pos must be passed to endHeader once every field has been written.
        final int pos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.statusCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        // The flag is stored as int 1 for true and 0 for false.
        dest.writeInt(this.available ? 1 : 0);
        ParcelWriter.endHeader(dest, pos);
    }
}
