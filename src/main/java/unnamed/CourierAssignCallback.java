package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Firmanın kuryeleri ve yan kuryeleri okununca havuzdaki paket için kurye seçtirir; seçilen kurye
 * DialogClickListener2 (kind 6) ile, boş yeri varsa, pakete atanır.
 */
public final class CourierAssignCallback implements Combiner {
    public final PaketYonetimActivity activity;
    public final String companyCode;
    public final PoolOrder order;

    public CourierAssignCallback(PaketYonetimActivity activity, String companyCode, PoolOrder order) {
        this.activity = activity;
        this.companyCode = companyCode;
        this.order = order;
    }

    @Override
    public final Object combine(Object couriers, Object sideCouriers) {
        LinkedHashMap names = new LinkedHashMap();
        for (Object snapshot : new Object[]{couriers, sideCouriers}) {
            if (snapshot == null) {
                continue;
            }
            for (DataNode courier : ((DataNode) snapshot).getChildren()) {
                String phone = courier.getKey();
                if (phone == null) {
                    continue;
                }
                String name = (String) courier.child("adSoyad").getValue(String.class);
                names.put(phone, name == null ? phone : name);
            }
        }
        if (activity.isFinishing()) {
            return ServiceFactory.TYPE_TWO;
        }
        if (names.isEmpty()) {
            android.widget.Toast.makeText(activity, "Hiç kurye yok", android.widget.Toast.LENGTH_SHORT).show();
            return ServiceFactory.TYPE_TWO;
        }
        ArrayList pairs = new ArrayList();
        ArrayList labels = new ArrayList();
        for (Object o : names.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            pairs.add(new Pair2(entry.getKey(), entry.getValue()));
            labels.add(PackageActions.buildPackageLabel(activity, (String) entry.getKey(), (String) entry.getValue()));
        }
        new AlertDialog.Builder(activity).setTitle("Kurye Seç")
                .setItems((CharSequence[]) labels.toArray(new String[0]), new DialogClickListener2(order, activity, companyCode, pairs, (byte) 6))
                .setNegativeButton("Vazgeç", null).show();
        return ServiceFactory.TYPE_TWO;
    }
}
