/*
 * Click handler whose behaviour depends on mode. Mode 0 opens a text input dialog prefilled with
 * the args' "ad" and passes its result to a ProductActionCallback along with "sira" truncated to
 * an int. Any other mode gathers candidate records from the activity's items and shows a picker.
 * The picker has a fixed first entry followed by one label per candidate, and the choice is
 * handled by an ActionClickListener4 that holds those candidates.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class StockRecordClickListener implements View.OnClickListener {
    public final byte mode;
    public final StokTelefonKayitlariActivity activity;
    public final Map record;
    public final Map args;

    public StockRecordClickListener(StokTelefonKayitlariActivity activity, Map record, Map args, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.record = record;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        Map args = this.args;
        Map record = this.record;
        switch (mode) {
            case 0:
                List list = StokTelefonKayitlariActivity.UNITS;
                int sira = (int) BaseActivity.numberValue(args.get("sira"));
                String ad = BaseActivity.stringValue(args.get("ad"));
                // A null name prefills the field with an empty string.
                String text = ad == null ? "" : ad;
                StokTelefonKayitlariActivity context = this.activity;

                BaseActivity.showInputDialog(context, "Stok kalemi ara", "Kalem ad\u0131 ya da barkod", text, "Ara",
                        new ProductActionCallback(context, args, record, sira), 8);
                return;
            default:
                StokTelefonKayitlariActivity context2 = this.activity;

                Iterable records = (Iterable) context2.items;
                ArrayList candidates = new ArrayList();
                for (Object element : records) {
                    Map it2 = (Map) element;
                    // Sent records are always offered; others only when they are the current one
                    if (!DiffUtils.safeEquals(it2.get("durum"), "gonderildi")) {
                        Object eq = it2.get("id");
                        Object obj = record != null ? record.get("id") : null;
                        if (BaseActivity.numberValue(eq) != BaseActivity.numberValue(obj)) {
                            continue;
                        }
                    }
                    candidates.add(element);
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(context2);
                Collection firstOption = (Collection) ListUtils.listOf("ba\u011fl\u0131 de\u011fil");

                // Each label reads as cariAd, a middle dot, the formatted "olusturma" time, then "
                // (#" and the id with a closing parenthesis.
                ArrayList options = new ArrayList(CollectionUtils3.sizeOrDefault(candidates));
                int size = candidates.size();
                int i = 0;
                while (i < size) {
                    Object item = candidates.get(i);
                    i++;
                    Map price = (Map) item;
                    StringBuilder label = new StringBuilder();
                    label.append(price.get("cariAd"));
                    label.append(" \u00b7 ");
                    label.append(BaseActivity.formatTimestamp(price.get("olusturma")));
                    // The number that comes back is cast to long before it is appended, so any
                    // fractional part of the id is dropped from the label.
                    options.add(label.append((long) Errors.appendAndGetNumber(label, " (#", price, "id")).append(')').toString());
                }

                // Because the fixed entry comes first, picker index 0 is that entry and index i+1
                // corresponds to candidates.get(i).
                String[] items2 = (String[]) CollectionOps.plus(firstOption, options).toArray(new String[0]);

                dialog.setItems(items2, new ActionClickListener4(context2, args, candidates, (byte) 21)).show();
                return;
        }
    }
}
