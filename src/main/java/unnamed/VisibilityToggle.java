/*
 * Click listener that toggles a panel between gone and visible. Each of the five screenId cases,
 * including the default that covers any value other than 0 to 3, runs the same toggle. The only
 * difference between cases is which activity constant is read first.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

public final class VisibilityToggle implements View.OnClickListener {
	public final byte screenId;
	public final LinearLayout panel;

	public VisibilityToggle(LinearLayout linearLayout, byte b) {
		this.screenId = b;
		this.panel = linearLayout;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		byte b = this.screenId;
		View view2 = this.panel;
		// 8 is View.GONE and 0 is View.VISIBLE. A panel that is INVISIBLE (4) therefore becomes
		// GONE on click rather than shown, and only a second click makes it visible.
		switch (b) {
			case 0:
				int i = AyarlarActivity.NONE;
				view2.setVisibility(view2.getVisibility() != 8 ? 8 : 0);
				return;
			case 1:
				int i2 = AyarlarActivity.NONE;
				view2.setVisibility(view2.getVisibility() != 8 ? 8 : 0);
				return;
			case 2:
				int i3 = GecmisActivity.defaultCode;
				view2.setVisibility(view2.getVisibility() != 8 ? 8 : 0);
				return;
			case 3:
				int i4 = GecmisActivity.defaultCode;
				view2.setVisibility(view2.getVisibility() != 8 ? 8 : 0);
				return;
			default:
				int i5 = MuhasebeActivity.DEFAULT_MODE;
				view2.setVisibility(view2.getVisibility() != 8 ? 8 : 0);
				return;
		}
	}
}
