/*
 * Handles a courier confirmation dialog button, whichever button was pressed. The constructor
 * overload picks the mode: passing the courier first gives mode 0, which moves the courier into
 * the company's archive and clears their company, queue and application entries in one multi-path
 * update; passing the database node first gives mode 1, which drops the courier from the company's
 * side-courier list and the application's side-company entry. Both modes key every path by the
 * courier's phone and attach only a success listener that hands off to a follow-up callback
 * holding the activity and company code.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.KuryelerActivity;

import java.util.Map;

public final class KuryeArchiveClickListener implements DialogInterface.OnClickListener {
    // 0 archives the courier, 1 removes the side-company link.
    public final byte mode;
    public final Courier courier;
    public final String firmaKodu;
    public final DatabaseNode client;
    public final KuryelerActivity activity;

    public KuryeArchiveClickListener(Courier courier, String firmaKodu, DatabaseNode databaseNode, KuryelerActivity kuryelerActivity) {
        this.mode = 0;
        this.courier = courier;
        this.firmaKodu = firmaKodu;
        this.client = databaseNode;
        this.activity = kuryelerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                Courier courier = this.courier;
                String phone = courier.phone;
                // Archive record stamped with the click time in milliseconds and marked inactive.
                Map archived = MapUtils.linkedMapOf(new Pair2[]{
                        new Pair2("telefon", phone),
                        new Pair2("adSoyad", courier.name),
                        new Pair2("cikarilmaZamani", Long.valueOf(System.currentTimeMillis())),
                        new Pair2("aktif", Boolean.FALSE)});
                String userId = courier.userId;
                // The uid key is added only for couriers that have a user id.
                if (userId != null) {
                    archived.put("uid", userId);
                }
                String firma = this.firmaKodu;
                // All seven paths go in one update keyed by phone; with firma F1 and phone 555 the
                // first is firmalar/F1/kuryeArsivi/555, and the other six are set to null.
                Map updates = MapUtils.linkedMapOf(new Pair2[]{
                        new Pair2(JsonUtils2.concat("firmalar/", firma, "/kuryeArsivi/", phone), archived),
                        new Pair2(JsonUtils2.concat("firmalar/", firma, "/kuryeler/", phone), null),
                        new Pair2(JsonUtils2.concat("firmalar/", firma, "/sira/", phone), null),
                        new Pair2(Errors.concat("basvurular/", phone, "/firmaKodu"), null),
                        new Pair2(Errors.concat("basvurular/", phone, "/firmaAdi"), null),
                        new Pair2(Errors.concat("basvurular/", phone, "/anaFirmaTuru"), null),
                        new Pair2(Errors.concat("basvurular/", phone, "/yanFirmalar"), null)});
                DatabaseNode client = this.client;
                // The follow-up ResultHandler3 runs only on success; there is no failure listener.
                AsyncResult task = client.update(updates);
                ResultHandler3 onArchived = new ResultHandler3(client, courier, this.activity, firma, (byte) 6);
                task.addSuccessListener(new ResultCallback5(onArchived, (byte) 1));
                break;
            }
            // Reached by mode 1, the only other value the constructors set.
            default: {
                String firma = this.firmaKodu;
                // The phone is appended below, giving firmalar/F1/yanKuryeler/555 for firma F1 and
                // phone 555.
                StringBuilder courierPath = new StringBuilder("firmalar/").append(firma).append("/yanKuryeler/");
                String phone = this.courier.phone;
                Map updates = MapUtils.linkedMapOf(new Pair2[]{
                        new Pair2(courierPath.append(phone).toString(), null),
                        new Pair2(JsonUtils2.concat("basvurular/", phone, "/yanFirmalar/", firma), null)});
                Task task = this.client.updateChildren(updates);
                CourierUnlinkCallback onUnlinked = new CourierUnlinkCallback(this.activity, firma, (byte) 0);
                task.addSuccessListener(new ResultCallback5(onUnlinked, (byte) 0));
                break;
            }
        }
    }

    public KuryeArchiveClickListener(DatabaseNode databaseNode, String firmaKodu, Courier courier, KuryelerActivity kuryelerActivity) {
        this.mode = 1;
        this.client = databaseNode;
        this.firmaKodu = firmaKodu;
        this.courier = courier;
        this.activity = kuryelerActivity;
    }
}
