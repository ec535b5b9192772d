/*
 * Holds a feature name with a version that falls back to a second int when the long is -1, and
 * reads and writes itself as a safe parcel with field ids 1 to 3. equals, hashCode and toString
 * use only the name and the resolved getVersion value, so two instances with different raw fields
 * can compare equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A named feature version, written as Play services' safe parcels (served play-services-basement). */
public final class NamedVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new Parcelable.Creator<NamedVersion>() {
        @Override
        public NamedVersion createFromParcel(Parcel parcel) {
            String name = null;
            int fallbackVersion = 0;
            long version = -1;
            // Fields may arrive in any order and unknown ids are skipped. Missing fields keep
            // null, 0 and -1, and ensureAtEnd checks that reading stopped exactly at the object's
            // end.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: name = SafeParcelReader.createString(parcel, header); break;
                    case 2: fallbackVersion = SafeParcelReader.readInt(parcel, header); break;
                    case 3: version = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new NamedVersion(fallbackVersion, version, name);
        }

        @Override
        public NamedVersion[] newArray(int size) {
            return new NamedVersion[size];
        }
    };
    public final String name;
    public final int fallbackVersion;
    public final long version;

    public NamedVersion(long version, String str) {
        this.name = str;
        this.version = version;
        this.fallbackVersion = -1;
    }

    public final long getVersion() {
        long version = this.version;
        // Example: version -1 with fallbackVersion 3 yields 3, while version 7 yields 7 whatever
        // the fallback is. When both are -1 the result is -1.
        return version == -1 ? (long) this.fallbackVersion : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedVersion)) {
            return false;
        }
        NamedVersion fn = (NamedVersion) obj;
        // Resolved versions are compared, so fallback 5 with version -1 equals fallback 0 with
        // version 5 when the names match.
        return ((this.name == null) ? fn.name == null : this.name.equals(fn.name)) && getVersion() == fn.getVersion();
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("name", this.name).add("version", Long.valueOf(getVersion())).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 3 receives getVersion rather than the raw version, so a -1 version with fallback 3
        // reads back as version 3. A null name is left out and reads back as null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.fallbackVersion);
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public NamedVersion(int i, long version, String str) {
        this.name = str;
        this.fallbackVersion = i;
        this.version = version;
    }
}
