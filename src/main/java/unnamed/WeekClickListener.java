package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.MesaiDuzenleActivity;

/** Haftalık mesai: 0 önceki hafta, 1 sonraki hafta, başka bütün haftayı düzenle. */
public final class WeekClickListener implements View.OnClickListener {
    public final HaftalikMesaiActivity activity;
    public final byte kind;

    public WeekClickListener(HaftalikMesaiActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        HaftalikMesaiActivity a = this.activity;
        switch (kind) {
            case 0:
                // weekOffset has no bound in either direction.
                a.weekOffset--;
                break;
            case 1:
                a.weekOffset++;
                break;
            default:
                // Editing leaves weekOffset and the loaded records unchanged.
                a.startActivity(new Intent(a, MesaiDuzenleActivity.class).putExtra("firmaKodu", a.companyCode)
                        .putExtra("kuryeTel", a.courierPhone).putExtra("kuryeAd", a.courierName));
                return;
        }
        // önceki haftanın kayıtları yeni hafta gelene dek gösterilmez
        a.attendanceRecords = EmptyList.INSTANCE;
        a.planEntries = EmptyList.INSTANCE;
        // The redraw runs with empty lists before createSession is called.
        a.renderWeek();
        a.createSession();
    }
}
