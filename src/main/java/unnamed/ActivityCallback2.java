/*
 * Routes the result of an asynchronous call into StokTelefonKayitlariActivity, with the byte type
 * given at construction choosing what happens to it. Each instance is bound to one activity and
 * one type. apply2 either stores a converted list, replaces one record, or reloads data. For any
 * type above 3 it turns a processing summary map into a message, then reloads everything or
 * patches one record. Every branch returns ServiceFactory.INSTANCE.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.Map;

public final class ActivityCallback2 implements Transformer {
    @Override
    public final Object apply2(Object it) {
        switch (this.type) {
            case 0: {
                activity.records = BaseActivity.toMapList(it);
                activity.renderList();
                return ServiceFactory.INSTANCE;
            }
            case 1: {
                // A non-Map result is passed on as null rather than cast, so this branch never
                // throws a ClassCastException.
                Map map = it instanceof Map ? (Map) it : null;
                activity.replaceRecord(map);
                return ServiceFactory.INSTANCE;
            }
            case 2: {
                // Unlike type 0, this only stores the list and does not call renderList.
                activity.items = BaseActivity.toMapList(it);
                return ServiceFactory.INSTANCE;
            }
            case 3: {
                activity.loadData();
                return ServiceFactory.INSTANCE;
            }
            default: {
                if (it instanceof Map) {
                    Map map = (Map) it;
                    // Both counts come through toNumber and are truncated to int. For islenen 5
                    // and kalan 0 with no siparisTeslim, the text is "5 satır işlendi.".
                    int kalan = (int) BaseActivity.toNumber(map.get("kalan"));
                    int islenen = (int) BaseActivity.toNumber(map.get("islenen"));
                    String string = new StringBuilder()
                            .append(islenen)
                            .append(" satır işlendi")
                            .append(kalan > 0 ? Errors.surround(kalan, ", ", " satır bekliyor (kırmızılar)") : "")
                            .append('.')
                            .append(map.get("siparisTeslim") != null ? " Satın alma siparişinin hepsi geldi: teslim alındı, tedarikçiye gider yazıldı." : "")
                            .toString();
                    activity.message = new Pair2(
                            string,
                            Boolean.FALSE);
                    // With nothing left the whole list is reloaded. Otherwise only the record
                    // under kayit is replaced, or null is passed if that value is not a Map.
                    if (kalan == 0) {
                        activity.loadData();
                    } else {
                        Object record = map.get("kayit");
                        activity.replaceRecord(
                                record instanceof Map ? (Map) record : null);
                    }
                }
                return ServiceFactory.INSTANCE;
            }
        }
    }

    public final byte type;

    public ActivityCallback2(final StokTelefonKayitlariActivity stokTelefonKayitlariActivity, byte b) {
        super();
        type = b;
        activity = stokTelefonKayitlariActivity;
    }

    public final StokTelefonKayitlariActivity activity;
}
