/*
 * Captures a BackStackBuilder's operations and metadata as flat arrays and lists so the record can
 * travel through a Parcel. The builder constructor packs each op into six consecutive ints plus
 * parallel who and state entries. writeToParcel emits every field in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator2((byte) 2);
    /**
     * Holds one entry per op: the op fragment's who string, or null when the op has no fragment.
     * Entry i lines up with oldStates[i] and newStates[i].
     */
    public final ArrayList fragmentWhos;
    public final int index;
    public final String name;
    public final int[] oldStates;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;
    public final int shortTitleRes;
    public final CharSequence shortTitleText;
    /**
     * Holds six ints per op, in the order cmd, removed flag (1 or 0), enterAnim, exitAnim,
     * popEnterAnim, popExitAnim.
     */
    public final int stateArray[];
    public final int titleRes;
    public final CharSequence titleText;
    public final int transition;

    /**
     * The builder must be marked addToBackStack; otherwise Preconditions2.fail is called and
     * construction does not complete.
     */
    public BackStackState(BackStackBuilder backStackRecord) {
        int size = backStackRecord.ops.size();
        this.stateArray = new int[size * 6];
        if (!backStackRecord.addToBackStack) {
            Preconditions2.fail("Not on back stack");
            throw null;
        }
        this.fragmentWhos = new ArrayList(size);
        this.oldStates = new int[size];
        this.newStates = new int[size];
        // i is the write offset into stateArray and advances by six per op. For two ops, op 0
        // fills indices 0 to 5 and op 1 fills 6 to 11, giving a length of 12.
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            StackOp op = (StackOp) backStackRecord.ops.get(i2);
            int i3 = i + 1;
            this.stateArray[i] = op.cmd;
            BaseActivity2 baseActivity2 = op.fragment;
            this.fragmentWhos.add(baseActivity2 != null ? baseActivity2.who : null);
            int[] iArr = this.stateArray;
            iArr[i3] = op.removed ? 1 : 0;
            iArr[i + 2] = op.enterAnim;
            iArr[i + 3] = op.exitAnim;
            int i4 = i + 5;
            iArr[i + 4] = op.popEnterAnim;
            i += 6;
            iArr[i4] = op.popExitAnim;
            // Stores enum ordinals, which only make sense against the same constant order of the
            // state enum.
            this.oldStates[i2] = op.oldState.ordinal();
            this.newStates[i2] = op.newState.ordinal();
        }
        this.index = backStackRecord.index;
        this.name = backStackRecord.name;
        this.transition = backStackRecord.transition;
        this.titleRes = backStackRecord.titleRes;
        this.titleText = backStackRecord.titleText;
        this.shortTitleRes = backStackRecord.shortTitleRes;
        this.shortTitleText = backStackRecord.shortTitleText;
        // The name lists are assigned by reference, so later changes to the builder's lists show
        // through here.
        this.sharedElementSourceNames = backStackRecord.sharedElementSourceNames;
        this.sharedElementTargetNames = backStackRecord.sharedElementTargetNames;
        this.reorderingAllowed = backStackRecord.reorderingAllowed;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Filled alongside oldStates with each op's newState ordinal, so it has one entry per op.
     */
    public final int[] newStates;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(this.stateArray);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.index);
        parcel.writeString(this.name);
        parcel.writeInt(this.transition);
        parcel.writeInt(this.titleRes);
        // TextUtils.writeToParcel keeps the spans of a styled CharSequence, which writeString
        // would drop.
        TextUtils.writeToParcel(this.titleText, parcel, 0);
        parcel.writeInt(this.shortTitleRes);
        TextUtils.writeToParcel(this.shortTitleText, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public BackStackState(Parcel parcel) {
        this.stateArray = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.index = parcel.readInt();
        this.name = parcel.readString();
        this.transition = parcel.readInt();
        this.titleRes = parcel.readInt();
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.titleText = creator.createFromParcel(parcel);
        this.shortTitleRes = parcel.readInt();
        this.shortTitleText = creator.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        // The boolean travels as an int, and any non-zero value reads back as true.
        this.reorderingAllowed = parcel.readInt() != 0;
    }
}
