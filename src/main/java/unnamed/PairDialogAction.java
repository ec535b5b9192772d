/*
 * Turns a server response into a dialog in one of two modes, chosen by which constructor set id.
 * Mode 0, from the settings screen, reads a per-record fee and warns about the added monthly cost
 * before turning on server pairing. Mode 1, from the stock phone-records screen, lists up to 20
 * matching stock items, with options to add a new item or remove the current match. Both modes
 * return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PairDialogAction implements Transformer {

    public final byte id;
    public final BaseActivity activity;
    public final Object firstArg;
    public final Object secondArg;

    public final Object thirdArg;
    /**
     * In mode 0 this is the number of records to pair. In mode 1 it is passed on unchanged to
     * ItemPickListener.
     */
    public final int count;

    public PairDialogAction(int count, AyarlarActivity ayarlarActivity, Button button, MachineStore machineStore, TextView textView) {
        this.id = (byte) 0;
        this.count = count;
        this.activity = ayarlarActivity;
        this.firstArg = button;
        this.secondArg = machineStore;
        this.thirdArg = textView;
    }

    public PairDialogAction(StokTelefonKayitlariActivity stokTelefonKayitlariActivity, String query, Map map, Map otherMap, int count) {
        this.id = (byte) 1;
        this.activity = stokTelefonKayitlariActivity;
        this.firstArg = query;
        this.secondArg = map;
        this.thirdArg = otherMap;
        this.count = count;
    }

    @Override
    public final Object apply2(Object value) {
        switch (this.id) {
            case 0:
                int pairCount = this.count;
                AyarlarActivity settingsActivity = (AyarlarActivity) this.activity;
                Button button = (Button) this.firstArg;
                MachineStore machineStore = (MachineStore) this.secondArg;
                TextView textView = (TextView) this.thirdArg;
                int ignored = AyarlarActivity.NONE;
                // A response that is not a map, or a "kayitBedeli" that is missing or not a
                // number, yields 0.0, so the default fee is used.
                Map map = value instanceof Map ? (Map) value : null;
                Object fee = map != null ? map.get("kayitBedeli") : null;
                Number number = fee instanceof Number ? (Number) fee : null;
                double rawFee = number != null ? number.doubleValue() : 0.0;
                // Only a positive fee from the server counts; otherwise 0.02 per record is used.
                Double positiveFee = rawFee > 0.0 ? rawFee : null;
                double feePerRecord = positiveFee != null ? positiveFee.doubleValue() : 0.02d;
                AlertDialogBuilder builder = new AlertDialogBuilder(settingsActivity);
                AlertParams params = (AlertParams) builder.params;
                params.title = "Sunucuya eşle";
                // At least one record is always charged. With 0 records and a fee of 0.02, the
                // total is 1 × 0.02 = 0.02. With 50 records it is 50 × 0.02 = 1.0.
                double total = Math.max(1, pairCount) * feePerRecord;
                // The count shown is the raw value even when the total used 1.
                params.message = "⚠ Bu işlem bu ayki sunucu maliyetinizi yaklaşık " + NumberFormatter.format(total) + " artırır (" + pairCount + " kayıt × " + NumberFormatter.format(feePerRecord) + " / kayıt / ay); kayıt arttıkça artar.\n\nBu cihazdaki kayıtlar sunucuya yüklenir, bütün cihazlarınızda aynı liste görünür. İstediğiniz zaman geri dönersiniz.";
                // Only the positive button receives the button, store and text view and carries
                // out pairing. "Vazgeç" has no listener and just closes the dialog.
                builder.setPositiveButton("Eşlemeyi aç", new DialogClickListener2(button, machineStore, textView, settingsActivity, (byte) 1));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return ServiceFactory.TYPE_TWO;
            default:
                StokTelefonKayitlariActivity stockActivity = (StokTelefonKayitlariActivity) this.activity;
                String query = (String) this.firstArg;
                Map row = (Map) this.secondArg;
                Map rowState = (Map) this.thirdArg;
                List list = StokTelefonKayitlariActivity.UNITS;
                Map result = value instanceof Map ? (Map) value : null;
                // Only the first 20 entries of "kalemler" become options.
                List items = CollectionUtils.take(BaseActivity.asList(result != null ? result.get("kalemler") : null), 20);
                Iterable iterable = items;
                ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                // Each line is name · unit, plus " · barcode" when asString returns a non-null
                // barcode. For example, "Kablo · adet · 869123".
                for (Map item : (Iterable<Map>) iterable) {
                    StringBuilder line = new StringBuilder();
                    line.append(item.get("ad"));
                    line.append(" · ");
                    line.append(item.get("birim"));
                    String barcode = BaseActivity.asString(item.get("barkod"));
                    line.append(barcode != null ? " · ".concat(barcode) : "");
                    arrayList.add(line.toString());
                }
                // Item lines come first, so each item's position in the dialog matches its index
                // in items. The optional add and remove entries follow them.
                ArrayList options = new ArrayList(arrayList);
                if (!StringUtils2.isBlank(query)) {
                    options.add("+ Yeni kalem: “" + query + "”");

                }
                // Removal is offered only when the row already has a "stokId".
                if (row.get("stokId") != null) {
                    options.add("Eşleşmeyi kaldır");

                }
                // The title reads "Bulunamadı" whenever no items came back, even if the add or
                // remove options still appear.
                new AlertDialog.Builder(stockActivity).setTitle(items.isEmpty() ? "Bulunamadı" : "Kalem seçin").setItems((CharSequence[]) options.toArray(new String[0]), new ItemPickListener(items, stockActivity, rowState, this.count, query, row)).setNegativeButton("Kapat", null).show();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
