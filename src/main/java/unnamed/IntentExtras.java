package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import java.util.Set;

public abstract class IntentExtras {
	public static final Set REQUEST_CODES = SetUtils.setOf(new Integer[]{7, 20});
	public static final boolean ENABLED = true;

	public static void putReceiverExtras(ResultReceiver resultReceiver, Intent intent, String str) {
		resultReceiver.getClass();
		intent.putExtra("TYPE", str);
		intent.putExtra("ACTIVITY_REQUEST_CODE", ENABLED ? 1 : 0);
		// Round-trips the receiver through a Parcel so a plain ResultReceiver is passed on.
		Parcel parcel = Parcel.obtain();
		parcel.getClass();
		resultReceiver.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		ResultReceiver receiverCopy = ResultReceiver.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		intent.putExtra("RESULT_RECEIVER", receiverCopy);
		intent.setFlags(65536);
	}
}
