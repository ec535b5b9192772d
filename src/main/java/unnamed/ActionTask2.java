package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class ActionTask2 implements ActionHandler, FailureListener {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public ActionTask2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                LoyaltyPanel loyaltyPanel = (LoyaltyPanel) this.target;
                String tableId = (String) this.argument;
                loyaltyPanel.activity.runOnUiThread(new DispatchTask2(loyaltyPanel, tableId, obj, (byte) 11));
                return;
            case 1:
                SiparisKasasiActivity orderActivity = (SiparisKasasiActivity) this.target;
                String heard = (String) this.argument;
                Map map = SiparisKasasiActivity.sourceLabels;
                if (orderActivity.isFinishing()) {
                    return;
                }
                if (!(obj instanceof Map)) {
                    obj = null;
                }
                Map map2 = (Map) obj;
                if (map2 == null) {
                    map2 = EmptyMap.INSTANCE;
                }
                String error = BaseActivity.toStringOrNull(map2.get("hata"));
                if (error != null) {
                    orderActivity.errorMessage = JsonUtils2.concat(error, " (Söylenen: \"", heard, "\")");
                    orderActivity.renderCart();
                    return;
                }
                Object emptyList = EmptyList.INSTANCE;
                Object list = orderActivity.products;
                if (list == null) {
                    list = emptyList;
                }
                List lines = BaseActivity.toList(map2.get("kalemler"));
                int size = lines.size();
                for (int q = 0; q < size; q++) {
                    Object obj2 = lines.get(q);
                    Map map3 = (Map) obj2;
                    Iterator it = ((Iterable) list).iterator();
                    MenuItem3 match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = (MenuItem3) it.next();
                        if (match.id == (long) BaseActivity.toDouble(map3.get("urunId"))) {
                            break;
                        }
                    }
                    if (match != null) {
                        int coerceIn = MathUtil.clamp((int) BaseActivity.toDouble(map3.get("adet")), 1, 99);
                        CartLine cartItem = new CartLine(++orderActivity.lastLineId, match, coerceIn);
                        Object obj3 = map3.get("secim");
                        if (!(obj3 instanceof Map)) {
                            obj3 = null;
                        }
                        Map map4 = (Map) obj3;
                        if (map4 != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map4.entrySet()) {
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                if (key != null && value != null) {
                                    String tableId2 = String.valueOf(key);
                                    String str2 = String.valueOf(value);
                                    cartItem.selections.put(tableId2, str2);
                                }
                            }
                        }
                        Object obj4 = map3.get("ekstra");
                        if (!(obj4 instanceof List)) {
                            obj4 = null;
                        }
                        List list2 = (List) obj4;
                        if (list2 != null) {
                            Iterator it2 = list2.iterator();
                            while (it2.hasNext()) {
                                Object next = it2.next();
                                if (next != null) {
                                    cartItem.extras.add(String.valueOf(next));
                                }
                            }
                        }
                        orderActivity.cart.add(cartItem);
                    }
                }
                Object obj5 = map2.get("eslesmeyen");
                if (!(obj5 instanceof List)) {
                    obj5 = null;
                }
                Iterable list3 = (Iterable) (obj5 != null ? obj5 : emptyList);
                ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(list3));
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    Errors.addNext(it3, arrayList);
                }
                orderActivity.unmatchedItems = arrayList;
                orderActivity.aiRequested = true;
                orderActivity.infoMessage = "";
                orderActivity.renderMessages();
                orderActivity.renderCart();
                orderActivity.placeCartPanel();
                return;
            default:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                AlertDialog dialog = (AlertDialog) this.argument;
                int r = WhatsAppActivity.ZERO;
                if (whatsAppActivity.isFinishing()) {
                    return;
                }
                dialog.dismiss();
                if (!(obj instanceof Map)) {
                    obj = null;
                }
                Map map5 = (Map) obj;
                try {
                    whatsAppActivity.solveWithAi((long) BaseActivity.toDouble(map5 != null ? map5.get("") : null));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                return;
            case 3:
                SiteActivity activity = (SiteActivity) this.target;
                String firma = (String) this.argument;
                List list4 = SiteActivity.entries;
                if (activity.isFinishing()) {
                    return;
                }
                activity.sendWithFirma("baglanti?dene=1", Errors.jsonOf("", firma), new SiteActivityCallback(activity, (byte) 24), new SiteActivityCallback(activity, (byte) 25));
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 2:
                SiteActivity activity = (SiteActivity) this.target;
                Transformer button = (Transformer) this.argument;
                List list = SiteActivity.entries;
                if (activity.isFinishing()) {
                    return;
                }
                String message2 = e.getMessage();
                button.apply2(message2 == null ? "Yapılamadı." : message2);
                return;
            default:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                Button button2 = (Button) this.argument;
                int r = WhatsAppActivity.ZERO;
                if (whatsAppActivity.isFinishing()) {
                    return;
                }
                button2.setEnabled(true);
                button2.setText("Siparişi hazırla");
                String message3 = e.getMessage();
                String replace = JsonUtils2.replaceRegex("^Permission denied:\\s*", message3 == null ? "Hata" : message3, "");
                Pattern compile2 = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                String replaceAll = compile2.matcher(replace).replaceAll("");
                Toast.makeText(whatsAppActivity, replaceAll, 1).show();
                return;
        }
    }
}
