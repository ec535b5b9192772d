package unnamed;

import android.view.View;

import com.ixnolia.yonetici.PaketYonetimActivity;

public final class PackageActionListener implements View.OnClickListener {
	public final byte mode;
	public final PaketYonetimActivity activity;
	public final String packageName;

	public PackageActionListener(PaketYonetimActivity paketYonetimActivity, String str, byte b) {
		this.mode = b;
		this.activity = paketYonetimActivity;
		this.packageName = str;
	}

	@Override
	public final void onClick(View view) {
		byte b = this.mode;
		String str = this.packageName;
		PaketYonetimActivity activity = this.activity;
		switch (b) {
			case 0:
				PackageActions.setAutoMode(activity, str, !activity.refreshing);
				return;
			case 1:
				PackageActions.setAutoMode(activity, str, !activity.refreshing);
				return;
			default:
				activity.showAll = !activity.showAll;
				activity.getContentFrame().removeAllViews();
				PackageActions.showPackagesScreen(activity, str);
				return;
		}
	}
}
