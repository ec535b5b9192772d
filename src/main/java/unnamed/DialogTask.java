/*
 * Callback that opens one of three input dialogs, chosen by kind, and returns UnitValue.INSTANCE
 * once the dialog is shown. call() casts the three untyped slots to the activity, data and helper
 * that the chosen branch expects, so a kind that does not match the slot contents fails with
 * ClassCastException. Each branch passes position on to the listener it builds.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DialogTask implements Callback {
    /**
     * Picks the branch in call(): 0 and 1 have their own dialogs, and every other value falls to
     * the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int position;

    public DialogTask(byte kind, int position, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.position = position;
    }

    @Override
    public final Object call() {
        String formatted;
        switch (kind) {
            case 0:
                List tetikciler = (List) this.first;
                AktarimActivity aktarimActivity = (AktarimActivity) this.second;
                String dialogTitle = (String) this.third;
                // A placeholder pair with an empty key goes first, so the first dialog item is the
                // placeholder and each entry of tetikciler moves up one index. For example, two
                // triggers give three items, with the triggers at 1 and 2.
                List options = CollectionUtils.plus((Collection) ListUtils.listOf(new Pair2("", "— alma —")), (Iterable) tetikciler);
                AlertDialog.Builder title = new AlertDialog.Builder(aktarimActivity).setTitle(dialogTitle);
                List arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(options));
                Iterator it = options.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Pair2) it.next()).second);
                }
                // The listener gets the same options list the labels were built from, so a tapped
                // item index maps to options at that index.
                title.setItems((CharSequence[]) arrayList.toArray(new String[0]), new ColumnFieldListener(this.position, options, aktarimActivity)).show();
                return UnitValue.INSTANCE;
            case 1:
                StokTelefonKayitlariActivity stokTelefonKayitlariActivity = (StokTelefonKayitlariActivity) this.first;
                Map map = (Map) this.second;
                Map targetMap = (Map) this.third;
                Object obj = map.get("miktar");
                String quantity = "";
                // A missing "miktar" value, or a null from formatQuantity, leaves the prompt's
                // starting text empty.
                if (!(obj == null || (formatted = StokTelefonKayitlariActivity.formatQuantity(obj)) == null)) {
                    quantity = formatted;
                }
                BaseActivity.showInputDialog(stokTelefonKayitlariActivity, "Miktar", "ör. 10", quantity, "Kaydet", new JsonRowCallback(stokTelefonKayitlariActivity, targetMap, this.position, (byte) 0), 8);
                return UnitValue.INSTANCE;
            default:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.first;
                Map row = (Map) this.second;
                PendingSyncData distributeListener = (PendingSyncData) this.third;
                // The stored "adet" value is turned into a number and cast to int before it is
                // shown as the starting text.
                BaseActivity.showInputDialog(whatsAppActivity, "Adet", "1–99", String.valueOf((int) BaseActivity.toNumber(row.get("adet"))), (String) null, new AdetListener(distributeListener, this.position, row, whatsAppActivity, (byte) 0), 16);
                return UnitValue.INSTANCE;
        }
    }
}
