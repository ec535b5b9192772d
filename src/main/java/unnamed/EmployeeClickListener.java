package unnamed;

import android.view.View;

import com.ixnolia.yonetici.CalisanlarActivity;

/** Rapor kartına dokununca o çalışanın mesaileri açılır; yeniden dokununca kapanır. */
public final class EmployeeClickListener implements View.OnClickListener {
    public final CalisanlarActivity activity;
    public final long id;

    public EmployeeClickListener(CalisanlarActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Long acik = activity.expandedId;
        // Only one id is kept: tapping the open card closes it, and tapping another card opens
        // that one and closes the previous one.
        activity.expandedId = acik != null && acik.longValue() == id ? null : Long.valueOf(id);
        activity.renderContent();
    }
}
