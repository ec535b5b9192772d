/*
 * Holds nine immutable result values and writes them to a Parcel as one headed block of numbered
 * fields, ids 1 to 9 in declaration order. writeToParcel opens the block with beginHeader and
 * keeps the start position it returns. It hands that position to endHeader after the last field,
 * so that call must stay last.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult2 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResult2> CREATOR = new ParcelableFactory((byte) 0);
    public final int code;
    public final int resultCode;
    public final int statusCode;
    public final long startTime;
    public final long endTime;
    public final String sourceName;
    public final String targetName;
    public final int serviceCode;
    public final int elapsed;

    public ParcelableResult2(int code, int resultCode, int statusCode, long startTime, long endTime, String sourceName, String targetName, int serviceCode, int elapsed) {
        this.code = code;
        this.resultCode = resultCode;
        this.statusCode = statusCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sourceName = sourceName;
        this.targetName = targetName;
        this.serviceCode = serviceCode;
        this.elapsed = elapsed;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        // Each header's last argument is 4 before writeInt and 8 before writeLong, matching the
        // byte width of the value written right after it.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(code);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(resultCode);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(statusCode);
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(startTime);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(endTime);
        // Strings go through writeString, which takes only the field id.
        ParcelWriter.writeString(dest, 6, sourceName);
        ParcelWriter.writeString(dest, 7, targetName);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(serviceCode);
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(elapsed);
        ParcelWriter.endHeader(dest, headerStart);
    }
}
