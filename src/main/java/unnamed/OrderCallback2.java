/*
 * Receives the result of an asynchronous call for the orders activity and, according to the mode
 * byte, stores it in one of that activity's fields, then usually calls renderOrders. Modes 1, 2
 * and 9 only refresh the lists. Mode 10 refreshes and then calls the "hazirlik_onerisi" function
 * with a new instance in mode 12, which falls into the default branch. That branch reads
 * preparation-time stats and asks the user whether to adopt the average. Modes 3 and 6 behave the
 * same, and so do 1, 2 and 9.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import org.json.JSONObject;

// Kaynak: SiparislerActivity
public final class OrderCallback2 implements Transformer {
    public final SiparislerActivity activity;
    /**
     * Values 0 to 11 have their own cases in apply2, and any other value, such as the 12 created
     * in case 10, takes the stats-dialog branch.
     */
    public final byte mode;

    public OrderCallback2(SiparislerActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply2(final Object obj) {
        Object mapValue = null;
        switch (this.mode) {
            case 0: {
                java.util.Map map = (java.util.Map) obj;
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                SiparislerActivity activity = this.activity;
                // A null map or a non-string "profil" gives null, and null is what gets checked
                // for membership in PROFILES.
                Object profile = map != null ? map.get("profil") : null;
                activity.listDisabled = CollectionUtils.contains(BaseActivity.PROFILES, profile instanceof String ? (String) profile : null);
                Object profileValue = null;
                if (map != null) {
                    profileValue = map.get("profil");
                }
                // Editing is allowed only for the exact "restoran" profile, and a missing map
                // leaves it false.
                activity.canEdit = DiffUtils.safeEquals(profileValue, "restoran");
                activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 1: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.refreshLists();
                return UnitValue.INSTANCE;
            }
            case 2: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.refreshLists();
                return UnitValue.INSTANCE;
            }
            case 3: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                // Only an exact Boolean.TRUE enables it; null or any other value turns the flag
                // off.
                this.activity.autoPoolEnabled = DiffUtils.safeEquals(obj, Boolean.TRUE);
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 4: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                java.util.Map map2 = null;
                if (obj instanceof java.util.Map) {
                    mapValue = obj;
                }
                // mapValue is set only when obj is a Map, so a non-map result leaves map2 null and
                // toList receives null.
                if (mapValue != null) {
                    map2 = (java.util.Map) obj;
                }
                this.activity.tables = BaseActivity.toList(map2 != null ? map2.get("masalar") : null);
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 5: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                // Each category element is cast to Map, so every entry in the result must be a map
                // with optional "urunler" and "kategori" keys.
                java.util.List categories = BaseActivity.toList(obj);
                java.util.ArrayList allProducts = new java.util.ArrayList();
                java.util.Iterator categoryIterator = categories.iterator();
                while (categoryIterator.hasNext()) {
                    java.util.Map category = (java.util.Map) categoryIterator.next();
                    java.util.List products = BaseActivity.toList(category.get("urunler"));
                    java.util.ArrayList activeProducts = new java.util.ArrayList();
                    java.util.Iterator productIterator = products.iterator();
                    while (productIterator.hasNext()) {
                        Object product = productIterator.next();
                        // A product is dropped only when "aktif" is exactly Boolean.FALSE; a
                        // missing or null flag keeps it. For example, p1 with aktif false and p2
                        // with no flag leave only p2.
                        if (!DiffUtils.safeEquals(((java.util.Map) product).get("aktif"), Boolean.FALSE)) {
                            activeProducts.add(product);
                        }
                    }
                    java.util.ArrayList taggedProducts = new java.util.ArrayList(CollectionUtils3.sizeOrDefault(activeProducts));
                    java.util.Iterator activeIterator = activeProducts.iterator();
                    while (activeIterator.hasNext()) {
                        java.util.Map<?, ?> activeProduct = (java.util.Map) activeIterator.next();
                        // Each remaining product is copied with its category's "kategori" value
                        // added, so the flat list still records where each product came from.
                        java.util.Map categoryEntry = java.util.Collections.singletonMap("kategori", category.get("kategori"));
                        taggedProducts.add(MapFactory.plus(activeProduct, categoryEntry));
                    }
                    ListAppender.addAllTo(allProducts, taggedProducts);
                }
                // The flattened list replaces the previous products field rather than adding to
                // it.
                this.activity.products = allProducts;
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 6: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.autoPoolEnabled = DiffUtils.safeEquals(obj, Boolean.TRUE);
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 7: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.orders = BaseActivity.toList(obj);
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 8: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                if (obj instanceof java.util.Map) {
                    mapValue = obj;
                }
                // A non-map result leaves mapValue null, which clears the stored prep stats.
                this.activity.prepStats = (java.util.Map) mapValue;
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            case 9: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.refreshLists();
                return UnitValue.INSTANCE;
            }
            case 10: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.refreshLists();
                SiparislerActivity s = this.activity;
                // The follow-up call's result comes back to mode 12, which falls to the default
                // branch and may show the suggestion dialog.
                s.callFunction("hazirlik_onerisi", new JSONObject(), new OrderCallback2(s, (byte) 12));
                return UnitValue.INSTANCE;
            }
            case 11: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                this.activity.allOrders = BaseActivity.toList(obj);
                this.activity.renderOrders();
                return UnitValue.INSTANCE;
            }
            default: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                UnitValue unit = UnitValue.INSTANCE;
                if (obj instanceof java.util.Map) {
                    mapValue = obj;
                }
                java.util.Map stats = (java.util.Map) mapValue;
                // A null or non-map result shows nothing.
                if (stats != null) {
                    // toNumber results are cast to int, which drops any fractional part; the same
                    // truncated average appears twice in the message and goes to
                    // SuggestionListener.
                    int average = (int) BaseActivity.toNumber(stats.get("ortalama"));
                    final SiparislerActivity activity = this.activity;
                    // The dialog is not cancelable, so the user must pick one button: Düzenle
                    // passes the average to SuggestionListener, and Hayır goes to CameraListener
                    // mode 7.
                    new AlertDialog.Builder(activity).setMessage("Son 7 günde " + ((int) BaseActivity.toNumber(stats.get("olcum"))) + " siparişin ortalama hazırlanma süresi " + average + " dk; tahmin tabanı şu an " + ((int) BaseActivity.toNumber(stats.get("tabanDk"))) + " dk.\n\nTahmini süre ortalamaya göre " + average + " dk olarak düzenlensin mi? (Haftada bir sorulur.)").setPositiveButton("Düzenle", new SuggestionListener(average, activity)).setNegativeButton("Hayır", new CameraListener(activity, (byte) 7)).setCancelable(false).show();
                }
                return unit;
            }
        }
    }
}
