/*
 * Runs one of four order actions for the orders screen, picked by the kind byte given at
 * construction. Kind 0 prints the order held in the map. Kinds 1 and 2 open the order-register
 * screen, either to add items to a table or to edit the order's item list passed as JSON text. Any
 * other kind sends a "mutfak_cevap" call with a fixed text.
 */
package unnamed;

import android.content.Intent;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderActionListener implements Callable2 {
    public final SiparislerActivity activity;
    public final Map infoMap;

    /**
     * Selects the action in call(): 0, 1 and 2 are handled explicitly and every other value takes
     * the default branch.
     */
    public final byte kind;

    public OrderActionListener(SiparislerActivity activity, Map infoMap, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.infoMap = infoMap;
    }

    @Override
    public final Object call() {
        try {
            SiparislerActivity activity = this.activity;
            Map infoMap = this.infoMap;
            switch (this.kind) {
                case 0: {
                    int mode = SiparislerActivity.DEFAULT_MODE;
                    activity.printOrder(infoMap);
                    break;
                }
                case 1: {
                    int mode = SiparislerActivity.DEFAULT_MODE;
                    // The title is assembled by buildMessage from the map's "masa" entry between
                    // "Masa " and " · ek sipariş", and the table id is passed as a long.
                    activity.startActivity(
                        new Intent(activity, SiparisKasasiActivity.class).putExtra("", activity.getCompanyCode()).putExtra("baslik", Errors.buildMessage(infoMap, "masa", new StringBuilder("Masa "), " · ek sipariş")).putExtra("masaId", (long) BaseActivity.asLong(infoMap.get("masaId")))
                    );
                    break;
                }
                case 2: {
                    int mode = SiparislerActivity.DEFAULT_MODE;
                    // Each item map becomes a JSONObject, and the list is sent to the screen as
                    // one JSON array string under "kalemler". The list is pre-sized with the
                    // sizeOrDefault helper.
                    ArrayList items = BaseActivity.asList(infoMap.get("kalemler"));
                    ArrayList jsonItems = new ArrayList(CollectionUtils3.sizeOrDefault(items));
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        Map item = (Map) iterator.next();
                        jsonItems.add(new JSONObject(item));
                    }

                    JSONArray array = new JSONArray(jsonItems);
                    activity.startActivity(
                        new Intent(activity, SiparisKasasiActivity.class).putExtra("", activity.getCompanyCode()).putExtra("baslik", "Ürünleri düzenle").putExtra("duzenle", (long) BaseActivity.asLong(infoMap.get(""))).putExtra("kalemler", array.toString())
                    );
                    break;
                }
                default: {
                    // The payload is built from the order map by orderPayload, with "metin" added,
                    // and the reply is handled by an OrderCallback2 of kind 1.
                    JSONObject payload = SiparislerActivity.orderPayload(infoMap).put("metin", "Depodan gönderiyorum");
                    activity.callFunction("mutfak_cevap", payload, new OrderCallback2(activity, (byte) 1));
                }
            }

            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // Any failure, including checked JSON exceptions, is rethrown as-is without wrapping;
            // the declared return type only lets the call sit in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
