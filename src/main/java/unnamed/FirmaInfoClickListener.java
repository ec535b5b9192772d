package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirmaInfoClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final byte kind;
    public final FirmalarActivity activity;
    public final Map params;

    public FirmaInfoClickListener(FirmalarActivity firmalarActivity, Map map, byte b) {
        this.kind = b;
        this.activity = firmalarActivity;
        this.params = map;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                this.activity.showSupplierForm(this.params);
                return;
            default:
                List dayNames = this.activity.dayNames;
                Map params = this.params;
                Object obj = params.get("veri");
                Map asMap = obj instanceof Map ? (Map) obj : null;
                if (asMap == null) {
                    asMap = EmptyMap.INSTANCE;
                }
                Map map = asMap;
                ArrayList arrayListOf = ListFactory.arrayListOf(new String[]{BaseActivity.asText(params.get("zaman")) + "" + (DiffUtils.safeEquals(params.get("isteyen"), "araci") ? "Kurye yönetim kurumu istedi" : "Firma istedi")});
                Object obj2 = params.get("");
                if (DiffUtils.safeEquals(obj2, "mesaiArtir")) {
                    StringBuilder sb = new StringBuilder("Açık mesaiye ");
                    Object obj3 = map.get("dakika");
                    if (obj3 == null) {
                        obj3 = "";
                    }
                    arrayListOf.add(sb.append(obj3).append(" dk ekleme").toString());
                } else if (DiffUtils.safeEquals(obj2, "mesaiDisi")) {
                    arrayListOf.add("Ek mesai: " + FirmalarActivity.formatShortDateTime(map.get("")) + ""
                            + FirmalarActivity.formatShortDateTime(map.get("bit")));
                } else if (DiffUtils.safeEquals(obj2, "geciciCalisma")) {
                    StringBuilder sb3 = new StringBuilder("")
                            .append(FirmalarActivity.formatDate(map.get(""))).append("")
                            .append(FirmalarActivity.formatDate(map.get("bit")));
                    String range = "";
                    Object obj8 = map.get("baslangic");
                    if (obj8 != null) {
                        StringBuilder sb4 = new StringBuilder("").append(obj8).append("");
                        Object obj9 = map.get("bitis");
                        range = sb4.append(obj9 != null ? obj9 : "").toString();
                    }
                    arrayListOf.add(sb3.append(range).toString());
                    if (map.get("gunler") != null) {
                        Object obj11 = map.get("gunler");
                        arrayListOf.add(CollectionOps.joinToString(dayNames, "\n", new CallbackDispatcher(obj11, (byte) 7), 30));
                    }
                } else if (DiffUtils.safeEquals(obj2, "mesaiProgrami")) {
                    Object obj12 = map.get("program");
                    arrayListOf.add(CollectionOps.joinToString(dayNames, "\n", new CallbackDispatcher(obj12, (byte) 7), 30));
                }
                String note = BaseActivity.asStringOrNull(params.get(""));
                if (note != null) {
                    arrayListOf.add("Not: " + note);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                String title = BaseActivity.asStringOrNull(params.get(""));
                builder.setTitle(title == null ? String.valueOf(params.get("")) : title)
                        .setMessage(CollectionOps.joinToString(arrayListOf, "\n\n", null, 62))
                        .setPositiveButton("Kapat", null)
                        .show();
                return;
        }
    }
}
