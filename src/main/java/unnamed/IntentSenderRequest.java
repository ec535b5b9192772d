/*
 * Carries an IntentSender, an optional Intent and a flag mask with its values through a Parcel, so
 * a launch request can be stored in a Bundle or sent to another process. The Parcel constructor
 * and writeToParcel must keep the same field order, and CREATOR rebuilds instances from that
 * layout.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable request to launch an {@link IntentSender}.
 */
public final class IntentSenderRequest implements Parcelable {

    /**
     * Android's Parcelable machinery looks up this static CREATOR by name to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator<IntentSenderRequest>() {
        @Override
        public IntentSenderRequest createFromParcel(Parcel in) {
            return new IntentSenderRequest(in);
        }

        @Override
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };

    /** The IntentSender to launch with */
    public final IntentSender intentSender;

    /**
     * Null when built with the three-argument constructor, and written to the Parcel as a nullable
     * parcelable.
     */
    public final Intent intent;

    /** A bit mask of flags to be changed in the original Intent's flags. */
    public final int flagsMask;

    /** The desired values of any bits set in flagsMask */
    public final int flagsValues;

    /**
     * Reads fields in exactly the order writeToParcel writes them: intentSender, intent,
     * flagsMask, flagsValues. Changing either order alone would mix up the two ints or fail on the
     * parcelables.
     */
    public IntentSenderRequest(Parcel in) {
        this.intentSender = in.readParcelable(IntentSender.class.getClassLoader());
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.flagsMask = in.readInt();
        this.flagsValues = in.readInt();
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }

    public IntentSenderRequest(IntentSender intentSender, int flagsMask, int flagsValues) {
        super();
        this.intentSender = intentSender;
        this.intent = null;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
