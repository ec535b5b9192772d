package unnamed;

import android.view.View;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

/**
 * Opens a time picker for the given day; selector 0 and any other value choose which
 * ShiftEditSetter variant receives the picked time.
 */
public final class ShiftEditClickListener implements View.OnClickListener {
	public final byte selectorType;
	public final MesaiDuzenleActivity activity;
	public final String day;

	public ShiftEditClickListener(MesaiDuzenleActivity activity, String day, byte selectorType) {
		this.selectorType = selectorType;
		this.activity = activity;
		this.day = day;
	}

	@Override
	public final void onClick(View v) {
		byte b = this.selectorType;
		String str = this.day;
		MesaiDuzenleActivity activity = this.activity;
		switch(b) {
			case 0: {
				activity.showTimePicker(new ShiftEditSetter(activity, str, (byte) 0));
				break;
			}
			default: {
				activity.showTimePicker(new ShiftEditSetter(activity, str, (byte) 1));
				break;
			}
		}
	}
}
