/*
 * Saves an error text and a shown flag on top of whatever SavedStateBase stores, so they survive
 * in a Parcel. The reading constructor must consume values in the same order writeToParcel writes
 * them: base state first, then the error text, then the flag as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new SavedStateCreator((byte) 9);

    public CharSequence error;

    public boolean errorShown;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag is written as 1 or 0, and any stored value other than 1 reads back as false.
        this.errorShown = parcel.readInt() == 1;
    }

    @Override // unnamed.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.errorShown ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + ((Object) this.error) + "}";
    }

    /**
     * This constructor leaves error null and errorShown false; the caller sets them before the
     * state is written.
     */
    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
