package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedVersion extends ParcelableBase {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelCreator((byte) 22);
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
        return version == -1 ? (long) this.fallbackVersion : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedVersion)) {
            return false;
        }
        NamedVersion fn = (NamedVersion) obj;
        return ((this.name == null) ? fn.name == null : this.name.equals(fn.name)) && getVersion() == fn.getVersion();
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        RatingHelper helper = new RatingHelper(this);
        helper.add(this.name, "name");
        helper.add(getVersion(), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.fallbackVersion);
        long version = getVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public NamedVersion(int i, long version, String str) {
        this.name = str;
        this.fallbackVersion = i;
        this.version = version;
    }
}
